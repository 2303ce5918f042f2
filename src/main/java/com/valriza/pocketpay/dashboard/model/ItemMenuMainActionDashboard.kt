/*
 * Builds menu item models from lists of string-keyed maps and picks each item's drawable resource
 * from its icon name at construction. fromArrayList reads the title, feature code, order and icon
 * name from every map, and returns the items sorted by order.
 */
package com.valriza.pocketpay.dashboard.model

import com.valriza.pocketpay.R
import java.io.Serializable
import kotlin.jvm.JvmStatic

class ItemMenuMainActionDashboard(
    val title: String,
    val feature: Features,
    val order: Int,
    val iconName: String
) :  Serializable {

    /**
     * The drawable id is set in init. Unknown icon names fall back to swap_gradient, so the value
     * is never left at -1 once construction finishes.
     */
    var getIcon = -1

    init {
        when(iconName) {
            ICON_USER_PROFILE_CIRCLE -> getIcon = R.drawable.ic_user_profile_circle
            ICON_BANK -> getIcon = R.drawable.ic_bank
            else -> getIcon = R.drawable.swap_gradient
        }
    }

    companion object {
        const val KEY_MAINACTION_TITLE = "title"
        const val KEY_MAINACTION_ICONNAME = "iconName"
        const val KEY_MAINACTION_FEAT = "feat"
        const val KEY_MAINACTION_ORDER = "order"

        const val ICON_USER_PROFILE_CIRCLE = "iconUserProfileCircle"
        const val ICON_BANK = "iconBank"

        @JvmStatic
        fun fromArrayList(arrayList: ArrayList<Map<String, Any>>): List<ItemMenuMainActionDashboard> {
            val lista = mutableListOf<ItemMenuMainActionDashboard>()

            for (map in arrayList) {
                // A missing or non-Int value makes this cast throw, and the whole list fails to
                // parse.
                val feature = Feature.getFeatureFromInt(map[KEY_MAINACTION_FEAT] as Int)
                lista.add(ItemMenuMainActionDashboard(
                    map[KEY_MAINACTION_TITLE] as String,
                    feature,
                    map[KEY_MAINACTION_ORDER] as Int,
                    map[KEY_MAINACTION_ICONNAME] as String
                ))
            }

            return ArrayList(lista.sortedBy { it.order })
        }
    }
}
