/*
 * Holds a request link's amount, message and URL, and builds one from an untyped map.
 */
package com.valriza.pocketpay.keyboard.requestlink

import java.math.BigDecimal

data class RequestLinkResult(
    val amount: BigDecimal,
    val message: String,
    val url: String
) {
    companion object {
        /**
         * Each value is read through toString, so a missing key becomes the text "null", which
         * makes toBigDecimal throw NumberFormatException for amount.
         */
        fun fromMap(map: Map<String, Any>): RequestLinkResult {
            return RequestLinkResult(
                amount = map["amount"].toString().toBigDecimal(),
                message = map["message"].toString(),
                url = map["url"].toString()
            )
        }
    }
}
