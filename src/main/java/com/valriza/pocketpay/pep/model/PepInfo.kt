/*
 * Builds a PepInfo screen model from an untyped response map, filling in a default title and
 * message and turning the nested alert's icon key into a drawable resource.
 */
package com.valriza.pocketpay.pep.model

import com.valriza.pocketpay.R

data class PepInfo(
    val title: String,
    val message: String,
    val screenStatus: PepScreenStatus,
    val cardClabe : String?,
    val alertIcon: Int?,
    val alertMessage: String?,
    val alertBackgroundColor: String?,
    val alertTextColor: String?
) {

    companion object {

        fun fromMap(map: Map<String, Any?>): PepInfo {
            // This is null when alert is missing or is not a map, and its key and value types are
            // not checked.
            val alert =  map["alert"] as? Map<String, Any?>
            // A status of "pending" becomes PENDING, while a missing or unknown status throws from
            // valueOf. A missing alert or icon turns into the text "null", so alertIcon is null.
            return PepInfo(
                title = map["title"]?.toString() ?: "Retirar tu saldo",
                message = map["message"]?.toString() ?: "",
                screenStatus = PepScreenStatus.valueOf(map["status"].toString().uppercase()),
                cardClabe = map["maskedReceiver"]?.toString(),
                alertIcon = when (alert?.get("icon").toString()) {
                    "iconWarning" -> R.drawable.ic_triangle_warning
                    "iconError" -> R.drawable.ic_atention
                    else -> null
                },
                alertMessage = alert?.get("message")?.toString(),
                alertBackgroundColor = alert?.get("backgroundColor")?.toString(),
                alertTextColor = alert?.get("messageColor")?.toString()
            )
        }
    }
}
