/*
 * Builds the dashboard's main action models from lists of maps and sorts them by order. Each
 * action gets an icon resource chosen in init and may hold a nested menu.
 * MenuMainActionDashboard.fromMap builds that menu from the map's menu entry, and the menu in turn
 * parses its own items through ItemMenuMainActionDashboard.fromArrayList.
 */
package com.valriza.pocketpay.dashboard.model

import com.valriza.pocketpay.R
import java.io.Serializable
import kotlin.jvm.JvmStatic

class MainActionDashboard(
    val order: Int,
    val feature: Features,
    val title: String,
    val iconName: String,
    val menu: MenuMainActionDashboard? = null
): Serializable {

    var getIcon = -1

    init {
        // Any other name gets swap_gradient here, including iconBank, which only the menu item
        // class knows.
        when(iconName) {
            ICON_TIPS_COIN_HAND -> getIcon = R.drawable.ic_tip_coins_hand
            ICON_MONEY_CUSTOM_AMOUNT -> getIcon = R.drawable.ic_money_custom_amount
            else -> getIcon = R.drawable.swap_gradient
        }
    }

    companion object {
        const val KEY_MAINACTION_TITLE = "title"
        const val KEY_MAINACTION_ICONNAME = "iconName"
        const val KEY_MAINACTION_FEAT = "feat"
        const val KEY_MAINACTION_MENU = "menu"
        const val KEY_MAINACTION_ORDER = "order"

        const val ICON_TIPS_COIN_HAND = "iconTipCoinsHand"
        const val ICON_MONEY_CUSTOM_AMOUNT = "iconMoneyCustomAmount"

        @JvmStatic
        fun fromArrayList(arrayList: ArrayList<Map<String, Any>>): List<MainActionDashboard> {
            val lista = mutableListOf<MainActionDashboard>()

            for (map in arrayList) {
                val feature = Feature.getFeatureFromInt(map[KEY_MAINACTION_FEAT] as Int)

                var menu: MenuMainActionDashboard?  = null
                // The menu key is optional. When it is present, its value must be a map, or the
                // cast throws.
                if(map.containsKey(KEY_MAINACTION_MENU)) {
                    menu = MenuMainActionDashboard.fromMap(map[KEY_MAINACTION_MENU] as Map<String, Any>)
                }

                lista.add(MainActionDashboard(
                    map[KEY_MAINACTION_ORDER] as Int,
                    feature,
                    map[KEY_MAINACTION_TITLE] as String,
                    map[KEY_MAINACTION_ICONNAME] as String,
                    menu
                ))
            }

            // sortedBy is stable, so actions with equal order keep their input order.
            return ArrayList(lista.sortedBy { it.order })
        }
    }
}
