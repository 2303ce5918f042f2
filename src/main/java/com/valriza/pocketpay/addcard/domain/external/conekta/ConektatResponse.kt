/*
 * Converts Conekta's JSON reply into a token plus an error flag, where a missing token means
 * failure.
 */
package com.valriza.pocketpay.addcard.domain.external.conekta

import org.json.JSONObject

class ConektatResponse(val conektaToken: String?, val hasError: Boolean) {

    companion object {

        private const val CONEKTA_TOKEN_KEY = "id"

        @JvmStatic
        fun withJsonObj(jsonObject: JSONObject): ConektatResponse {
            // isNull is true both for an absent key and for a JSON null, so either gives hasError
            // true; e.g. {"id":"abc"} gives token abc and hasError false.
            val conektaToken = if (jsonObject.isNull(CONEKTA_TOKEN_KEY)) {
                null
            } else {
                jsonObject.optString(CONEKTA_TOKEN_KEY)
            }
            return ConektatResponse(conektaToken, conektaToken == null)
        }
    }

}
