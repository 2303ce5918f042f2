/*
 * Carries the RFC, CURP and error text taken from a response map.
 */
package com.valriza.pocketpay.signup.data.model

data class RfcCurpResponse(
    val rfc: String,
    val curp: String,
    val error: String
) {
    companion object {
        private const val KEY_RFC = "RFC"
        private const val KEY_CURP = "CURP"
        private const val KEY_ERROR = "error"
        /**
         * Keys are the upper-case "RFC" and "CURP" plus "error"; any missing entry becomes an
         * empty string, so no field is null.
         */
        fun fromMap(map: Map<String, String>) = RfcCurpResponse(
            rfc = map[KEY_RFC] ?: "",
            curp = map[KEY_CURP] ?: "",
            error = map[KEY_ERROR] ?: ""
        )
    }
}
