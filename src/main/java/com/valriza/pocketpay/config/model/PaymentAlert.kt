/*
 * Builds a PaymentAlert from an untyped map, renaming the forTransactionTypes and alertMessage
 * keys to visibleTo and message.
 */
package com.valriza.pocketpay.config.model

data class PaymentAlert(
    val type: String,
    val visibleTo: List<String>,
    val isActive: Boolean,
    val message: String
) {
    companion object {

        @JvmStatic
        fun fromMap(map: Map<String, Any>): PaymentAlert {
            // A missing type key becomes the text "null" rather than failing.
            val type = map["type"].toString()
            // A missing or null list becomes an empty list.
            val visibleTo = map["forTransactionTypes"] as List<String>? ?: ArrayList<String>()
            val isActive = map["isActive"] as Boolean
            val message = map["alertMessage"].toString()

            return PaymentAlert(type, visibleTo, isActive, message)
        }
    }
}
