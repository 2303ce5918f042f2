/*
 * Reads the session token and the "transactionalId" value from a response map as strings; a
 * missing key becomes the text "null".
 */
package com.valriza.pocketpay.signup.data.model

data class SignUpResponse(
    val sessionToken: String,
    val txId: String
) {
    companion object {
        fun fromMap(map: Map<String, Any>) = SignUpResponse(
            sessionToken = map["sessionToken"].toString(),
            txId = map["transactionalId"].toString()
        )
    }
}
