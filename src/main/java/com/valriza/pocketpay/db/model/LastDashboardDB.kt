/*
 * Room entity for the last_dashboard table, holding one serialized dashboard and when it was
 * saved. The date column needs a Room type converter, such as DBTypeConverter, which stores a Date
 * as epoch milliseconds and stores a null Date as the current time. LastDashboardDAO reads only
 * the row with id 1.
 */
package com.valriza.pocketpay.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "last_dashboard")
data class LastDashboardDB(
    @PrimaryKey(autoGenerate = false)
    var id: Int?,
    var dashboard: String,
    var date: Date
) {
    companion object {
        /**
         * A JSON array of dashboard sections used as the default dashboard string. Each entry has
         * a header with feature, order, section and title. Some entries also hold itemsTransaction
         * or itemsTip lists, each item with its own feature, order, title and url.
         */
        const val DEFAULT_DAST = "[{\"header\":{\"feature\":\"CASH_IN\",\"order\":1,\"section\":\"BALANCE\",\"title\":\"Tu Balance\"}},{\"header\":{\"feature\":\"ATM_CASH_OUT\",\"order\":3,\"section\":\"TRANSACTIONS\",\"title\":\"¿Qué te gustaría hacer?\"},\"itemsTransaction\":[{\"backgroundColor\":\"FFFFFF\",\"circleColor\":\"E0ECF8\",\"defaultIcon\":2131231228,\"feature\":\"SWAP_CREDIT\",\"order\":1,\"textColor\":\"222222\",\"title\":\"Crédito Swap\",\"url\":\"swapCredit\"},{\"backgroundColor\":\"FFFFFF\",\"circleColor\":\"E0ECF8\",\"defaultIcon\":2131231242,\"feature\":\"SWAP_KEY\",\"order\":2,\"textColor\":\"222222\",\"title\":\"Teclado Swap\",\"url\":\"swapkey\"},{\"backgroundColor\":\"FFFFFF\",\"circleColor\":\"E0ECF8\",\"defaultIcon\":2131231163,\"feature\":\"ATM_CASH_OUT\",\"order\":3,\"textColor\":\"222222\",\"title\":\"Retiro en Cajeros\",\"url\":\"cashoutAtm\"},{\"backgroundColor\":\"FFFFFF\",\"circleColor\":\"E0ECF8\",\"defaultIcon\":2131231142,\"feature\":\"PAY_SERVICES\",\"order\":4,\"textColor\":\"222222\",\"title\":\"Servicios y Recargas\",\"url\":\"servicesPayment\"}]},{\"header\":{\"feature\":\"UNHANDLED\",\"order\":4,\"section\":\"CONTACTS\",\"title\":\"Enviar a:\"}},{\"header\":{\"feature\":\"UNHANDLED\",\"order\":5,\"section\":\"TIPS\",\"title\":\"Tips:\"},\"itemsTip\":[{\"defaultIcon\":2131231116,\"feature\":\"SWAP_KEY\",\"icon\":\"\",\"order\":1,\"subtitle\":\"¡Activa tu Teclado Swap ahora!\",\"title\":\"Manda dinero por WhatsApp\",\"url\":\"swapkey\"},{\"defaultIcon\":2131231117,\"feature\":\"SWAP_CREDIT\",\"icon\":\"\",\"order\":2,\"subtitle\":\"Con tasas más bajas que tu banco\",\"title\":\"Obtén hasta $50,000 de tu tarjeta de crédito\",\"url\":\"swapCredit\"},{\"defaultIcon\":2131231125,\"feature\":\"SENT_TO_ACCOUNT\",\"icon\":\"\",\"order\":3,\"subtitle\":\"¡Transferencias inmediatas!\",\"title\":\"SPEIs 24/7 a todos lados\",\"url\":\"sendMoney\"}]}]"
    }
}
