/*
 * Reports an attestation result to the server by calling a remote function with the nonce and the
 * decoded JWS payload. An untrusted device is also logged as an error with the user's email before
 * the call.
 */
package com.valriza.pocketpay.security.deviceverifier

import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.utils.JWTHelper
import timber.log.Timber

class ServerSecurityNotifier(private val serverConnection: IServerConnection) : ISecurityNotifier {
    override fun sendAttestationResult(security: SecurityResult, user: User) {
        if (!security.isSecureDevice) {
            Timber.e(Exception("User ${user.email} does not have a trusted device"))
        }
        // A missing raw response is sent as an empty JSON object; otherwise the string form of the
        // extracted payload body is sent.
        val response = if (security.rawResponse == null) {
            "{}".toString()
        } else {
            JWTHelper.extractBodyFromJWT(security.rawResponse).toString()
        }
        val params = mapOf(NONCE_PARAM to security.nonce,
                           GOOGLE_RESPONSE_PARAM to response)

        serverConnection.execute(FUNCTION_NAME, params, "") { Result(it) }
    }

    companion object {
        private const val FUNCTION_NAME = "validate_nonce"
        private const val NONCE_PARAM = "nonce"
        private const val GOOGLE_RESPONSE_PARAM = "google_response"
    }
}
