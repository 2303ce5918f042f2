/*
 * Turns raw maps into wallet dashboard items by reading a title and an integer wallet type id
 * under the companion's keys. Unknown ids become WalletTypes.UNHANDLED through
 * WalletType.getWalletTypeFromInt, while missing or mistyped values throw on cast.
 */
package com.valriza.pocketpay.dashboard.model

import com.valriza.pocketpay.dashboard.model.enums.WalletType
import com.valriza.pocketpay.dashboard.model.enums.WalletTypes
import java.io.Serializable

class WalletDashboardItem(
        val title: String,
        val type: WalletTypes
)
    :Serializable{
    companion object {
        const val KEY_WALLETTYPE_TITLE = "title"
        const val KEY_WALLETTYPE_ID = "walletType"

        @JvmStatic
        fun fromArrayList(arrayList: ArrayList<Map<String, Any>>) = arrayList
                .map { it as Map<*, *> }
                .map {
                    // Items keep the input order; nothing is sorted.
                    WalletDashboardItem(
                            it[KEY_WALLETTYPE_TITLE] as String,
                            WalletType.getWalletTypeFromInt(it[KEY_WALLETTYPE_ID] as Int))
                }
    }
}
