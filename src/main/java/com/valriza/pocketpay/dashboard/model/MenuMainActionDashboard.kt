/*
 * Groups a titled list of menu items. fromMap reads the title and the items list from a map, and
 * hands item parsing and sorting to ItemMenuMainActionDashboard.fromArrayList.
 */
package com.valriza.pocketpay.dashboard.model

import java.io.Serializable
import kotlin.jvm.JvmStatic

class MenuMainActionDashboard(
    val title: String,
    val items: List<ItemMenuMainActionDashboard>
): Serializable {

    companion object {
        const val KEY_MAINACTION_TITLE = "title"
        const val KEY_MAINACTION_ITEMS = "items"

        @JvmStatic
        fun fromMap(map: Map<String, Any>): MenuMainActionDashboard {
            return MenuMainActionDashboard(
                map[KEY_MAINACTION_TITLE] as String,
                ItemMenuMainActionDashboard.fromArrayList(map[KEY_MAINACTION_ITEMS] as ArrayList<Map<String, Any>>)
            )
        }
    }
}
