/*
 * Builds an encrypted authorization token from four inputs: a transactional id, a freshly fetched
 * transactional token, the current user's session token and the device id. When isFirst is true
 * the id is read from PaymentSecurity. Otherwise it comes from the server, and
 * GetTransactionalIdUseCase also stores it. Any fetch error returns at once with a null value, and
 * a null from generate becomes an internal error.
 */
package com.valriza.pocketpay.authorization.usecase

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.payment.security.PaymentSecurity
import com.valriza.pocketpay.sessiontokengenerator.AuthorizeSessionToken

class GenerateTokenUseCase(
    private val paymentSecurity: PaymentSecurity,
    private val getTransactionalIdUseCase: GetTransactionalIdUseCase,
    private val getTransactionalTokenUseCase: GetTransactionalTokenUseCase,
    private val accountManager: IAccountManager,
    private val context: Context
) {
    fun execute(isFirst: Boolean, deviceId: String): Result<String> {
        // Blocks the calling thread for one second before any work, so run this off the UI thread.
        Thread.sleep(1000)
        val transactionalId: String
        if (isFirst) {
            transactionalId = paymentSecurity.transactionalId
        } else {
            val result = getTransactionalIdUseCase.execute()
            if (result.hasError) {
                return Result(null, result.error)
            }
            transactionalId = result.result as String
        }

        var result = getTransactionalTokenUseCase.execute()
        if (result.hasError) {
            return Result(null, result.error)
        }

        val transactionalToken = result.result as String
        // replace removes every "r:" occurrence, not only a leading one, before the session token
        // serves as salt.
        val sessionSalt = accountManager.currentUser.sessionToken.replace("r:", "")

        val encryptedText = AuthorizeSessionToken(
            transactionalToken,
            sessionSalt,
            transactionalId,
            context.getString(R.string.session_encryption_key),
            deviceId
        ).generate()

        return if (encryptedText != null) {
            Result(encryptedText)
        } else {
            Result(
                null,
                Error.createInternalError("Error al generar el token", "TokenGenerator")
            )
        }
    }
}
