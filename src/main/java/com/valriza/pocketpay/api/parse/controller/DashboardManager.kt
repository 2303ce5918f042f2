/*
 * Keeps the latest dashboard layout as a single JSON row through LastDashboardDAO and reads it
 * back as a list of DashboardResponse. Saving turns the list into JSON with the nested converter
 * and stores it under id 1 with the current time. Loading reads the stored rows and parses the
 * first one. When nothing is stored yet, it first writes a built-in default layout, then returns
 * that same layout parsed from the same text. Both directions go through DashboardConverter, so
 * the stored format and the parsed type stay tied to one ArrayList<DashboardResponse> type token.
 */
package com.valriza.pocketpay.api.parse.controller

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valriza.pocketpay.dashboard.data.model.DashboardResponse
import com.valriza.pocketpay.db.dao.LastDashboardDAO
import com.valriza.pocketpay.db.model.LastDashboardDB
import java.util.Date

class DashboardManager(
    private val lastDashboardDAO: LastDashboardDAO
) : IDashboardManager {

    /**
     * Every save uses id 1. Whether a new save replaces the old row or adds another depends on how
     * the DAO handles insert conflicts; getLastDashboard reads only the first row either way.
     */
    override fun saveLastDashboard(dashboard: ArrayList<DashboardResponse>) {
        val jsonString = DashboardConverter.getStringFromDashboard(dashboard)
        lastDashboardDAO.insertLastDashboard(
            LastDashboardDB(
                1,
                jsonString,
                Date()
            )
        )
    }

    /**
     * On first use this seeds storage with the default, so later calls take the normal parse path.
     */
    override fun getLastDashboard(): ArrayList<DashboardResponse> {
        val dashboard = lastDashboardDAO.getLastDashboard()
        // Nothing stored yet: save and return the default layout
        if (dashboard.isEmpty()) {
            // The default row uses the same id 1 and current-time scheme as saveLastDashboard, so
            // later saves target the same id.
            val dbDashboard = LastDashboardDB(
                1,
                "[{\"header\":{\"feature\":\"CASH_IN\",\"order\":1,\"section\":\"BALANCE\",\"title\":\"Tu Balance\"}},{\"header\":{\"feature\":\"ATM_CASH_OUT\",\"order\":3,\"section\":\"TRANSACTIONS\",\"title\":\"¿Qué te gustaría hacer?\"},\"itemsTransaction\":[{\"backgroundColor\":\"FFFFFF\",\"circleColor\":\"E0ECF8\",\"defaultIcon\":2131231228,\"feature\":\"SWAP_CREDIT\",\"order\":1,\"textColor\":\"222222\",\"title\":\"Crédito Swap\",\"url\":\"swapCredit\"},{\"backgroundColor\":\"FFFFFF\",\"circleColor\":\"E0ECF8\",\"defaultIcon\":2131231242,\"feature\":\"SWAP_KEY\",\"order\":2,\"textColor\":\"222222\",\"title\":\"Teclado Swap\",\"url\":\"swapkey\"},{\"backgroundColor\":\"FFFFFF\",\"circleColor\":\"E0ECF8\",\"defaultIcon\":2131231163,\"feature\":\"ATM_CASH_OUT\",\"order\":3,\"textColor\":\"222222\",\"title\":\"Retiro en Cajeros\",\"url\":\"cashoutAtm\"},{\"backgroundColor\":\"FFFFFF\",\"circleColor\":\"E0ECF8\",\"defaultIcon\":2131231142,\"feature\":\"PAY_SERVICES\",\"order\":4,\"textColor\":\"222222\",\"title\":\"Servicios y Recargas\",\"url\":\"servicesPayment\"}]},{\"header\":{\"feature\":\"UNHANDLED\",\"order\":4,\"section\":\"CONTACTS\",\"title\":\"Enviar a:\"}},{\"header\":{\"feature\":\"UNHANDLED\",\"order\":5,\"section\":\"TIPS\",\"title\":\"Tips:\"},\"itemsTip\":[{\"defaultIcon\":2131231116,\"feature\":\"SWAP_KEY\",\"icon\":\"\",\"order\":1,\"subtitle\":\"¡Activa tu Teclado Swap ahora!\",\"title\":\"Manda dinero por WhatsApp\",\"url\":\"swapkey\"},{\"defaultIcon\":2131231117,\"feature\":\"SWAP_CREDIT\",\"icon\":\"\",\"order\":2,\"subtitle\":\"Con tasas más bajas que tu banco\",\"title\":\"Obtén hasta \$50,000 de tu tarjeta de crédito\",\"url\":\"swapCredit\"},{\"defaultIcon\":2131231125,\"feature\":\"SENT_TO_ACCOUNT\",\"icon\":\"\",\"order\":3,\"subtitle\":\"¡Transferencias inmediatas!\",\"title\":\"SPEIs 24/7 a todos lados\",\"url\":\"sendMoney\"}]}]",
                Date())
            lastDashboardDAO.insertLastDashboard(dbDashboard)
            // It parses the literal it just stored instead of reading it back through the DAO, so
            // the first call needs no second query.
            return DashboardConverter.getDashboardFromString("[{\"header\":{\"feature\":\"CASH_IN\",\"order\":1,\"section\":\"BALANCE\",\"title\":\"Tu Balance\"}},{\"header\":{\"feature\":\"ATM_CASH_OUT\",\"order\":3,\"section\":\"TRANSACTIONS\",\"title\":\"¿Qué te gustaría hacer?\"},\"itemsTransaction\":[{\"backgroundColor\":\"FFFFFF\",\"circleColor\":\"E0ECF8\",\"defaultIcon\":2131231228,\"feature\":\"SWAP_CREDIT\",\"order\":1,\"textColor\":\"222222\",\"title\":\"Crédito Swap\",\"url\":\"swapCredit\"},{\"backgroundColor\":\"FFFFFF\",\"circleColor\":\"E0ECF8\",\"defaultIcon\":2131231242,\"feature\":\"SWAP_KEY\",\"order\":2,\"textColor\":\"222222\",\"title\":\"Teclado Swap\",\"url\":\"swapkey\"},{\"backgroundColor\":\"FFFFFF\",\"circleColor\":\"E0ECF8\",\"defaultIcon\":2131231163,\"feature\":\"ATM_CASH_OUT\",\"order\":3,\"textColor\":\"222222\",\"title\":\"Retiro en Cajeros\",\"url\":\"cashoutAtm\"},{\"backgroundColor\":\"FFFFFF\",\"circleColor\":\"E0ECF8\",\"defaultIcon\":2131231142,\"feature\":\"PAY_SERVICES\",\"order\":4,\"textColor\":\"222222\",\"title\":\"Servicios y Recargas\",\"url\":\"servicesPayment\"}]},{\"header\":{\"feature\":\"UNHANDLED\",\"order\":4,\"section\":\"CONTACTS\",\"title\":\"Enviar a:\"}},{\"header\":{\"feature\":\"UNHANDLED\",\"order\":5,\"section\":\"TIPS\",\"title\":\"Tips:\"},\"itemsTip\":[{\"defaultIcon\":2131231116,\"feature\":\"SWAP_KEY\",\"icon\":\"\",\"order\":1,\"subtitle\":\"¡Activa tu Teclado Swap ahora!\",\"title\":\"Manda dinero por WhatsApp\",\"url\":\"swapkey\"},{\"defaultIcon\":2131231117,\"feature\":\"SWAP_CREDIT\",\"icon\":\"\",\"order\":2,\"subtitle\":\"Con tasas más bajas que tu banco\",\"title\":\"Obtén hasta \$50,000 de tu tarjeta de crédito\",\"url\":\"swapCredit\"},{\"defaultIcon\":2131231125,\"feature\":\"SENT_TO_ACCOUNT\",\"icon\":\"\",\"order\":3,\"subtitle\":\"¡Transferencias inmediatas!\",\"title\":\"SPEIs 24/7 a todos lados\",\"url\":\"sendMoney\"}]}]")
        }
        // Only the first returned row is used. If its stored text is null, the converter returns
        // an empty list.
        return DashboardConverter.getDashboardFromString(dashboard[0].dashboard)
    }

    class DashboardConverter{

        companion object {

            @JvmStatic
            fun getDashboardFromString(dashboardString:String?) :ArrayList<DashboardResponse>{
                if (dashboardString != null){
                    val gson = Gson()
                    // The anonymous TypeToken subclass keeps the generic element type at runtime.
                    // Gson needs it to build DashboardResponse elements instead of generic maps.
                    val arrayTutorialType = object : TypeToken<ArrayList<DashboardResponse>>() {}.type
                    return gson.fromJson(dashboardString, arrayTutorialType)
                }
                // Null input gives an empty list rather than an exception.
                return arrayListOf()
            }


            @JvmStatic
            fun getStringFromDashboard(dashboard: ArrayList<DashboardResponse>):String{
                // It serializes with the same list type that getDashboardFromString parses, so
                // saved text reads back into the same shape.
                return Gson().toJson(dashboard, object : TypeToken<ArrayList<DashboardResponse>>(){}.type)
                    .toString()
            }
        }
    }

}
