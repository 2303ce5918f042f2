/*
 * A dashboard alert, built from a loosely typed key-value map.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.alerts

data class DashboardAlert(
    val message: String,
    val textColor: String?,
    val background: String?,
    val icon: String,
    val type: String
){
    companion object{
        /**
         * Absent message, icon or type keys become the text "null"; absent color keys stay null.
         */
        @JvmStatic
        fun fromMap(map: Map<String, *>) = DashboardAlert(
            message = map["message"].toString(),
            textColor = map["textColor"]?.toString(),
            background = map["background"]?.toString(),
            icon = map["icon"].toString(),
            type = map["type"].toString()
        )
    }
}
