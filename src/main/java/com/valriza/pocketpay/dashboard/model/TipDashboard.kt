/*
 * Parses dashboard tips from lists of maps and returns them sorted by order. The tip type code
 * goes through TipType.getTipTypeFromInt, and the feature code, when present, goes through
 * Feature.getFeatureFromInt.
 */
package com.valriza.pocketpay.dashboard.model

import com.valriza.pocketpay.dashboard.model.enums.TipType
import com.valriza.pocketpay.dashboard.model.enums.TipTypes
import java.io.Serializable
import kotlin.jvm.JvmStatic

class TipDashboard(
    val tipId: Int,
    val order: Int,
    val title: String,
    val actionText: String,
    val feature: Features?,
    val tipTypes: TipTypes,
    val hide: Boolean
) : Serializable {

    companion object {
        const val KEY_TIP_ID = "tipId"
        const val KEY_TIPS_TITLE = "title"
        const val KEY_TIPS_ACTION = "actionText"
        const val KEY_TIPS_FEAT = "feat"
        const val KEY_TIPS_ORDER = "order"
        const val KEY_TIP_TYPE = "tipType"
        const val KEY_TIPS_HIDE = "hide"

        @JvmStatic
         fun fromArrayList(arrayList: ArrayList<Map<String, Any>>): List<TipDashboard> {
            val lista = mutableListOf<TipDashboard>()

            for (map in arrayList) {
                lista.add(TipDashboard(
                    map[KEY_TIP_ID] as Int,
                    map[KEY_TIPS_ORDER] as Int,
                    map[KEY_TIPS_TITLE] as String,
                    map[KEY_TIPS_ACTION] as String,
                    map[KEY_TIPS_FEAT].let { if(it is Int) Feature.getFeatureFromInt(it) else null},
                    TipType.getTipTypeFromInt(map[KEY_TIP_TYPE] as Int),
                    map[KEY_TIPS_HIDE] as Boolean
                ))
            }

            // Unlike the other fromArrayList methods, this one returns the sorted list directly
            // instead of copying it into an ArrayList.
            return lista.sortedBy { it.order }
        }
    }
}
