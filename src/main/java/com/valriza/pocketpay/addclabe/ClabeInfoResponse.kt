/*
 * Holds a bank name and its color, built from a string-keyed map by with().
 */
package com.valriza.pocketpay.addclabe

data class ClabeInfoResponse(
    val color: String,
    val bank: String
) {
    companion object {
        @JvmStatic
        fun with(map: Map<String, String>): ClabeInfoResponse {
            // Missing keys become the text "null", not a Kotlin null.
            return ClabeInfoResponse(
                bank = map["bank"].toString(),
                color = map["color"].toString()
            )
        }
    }
}
