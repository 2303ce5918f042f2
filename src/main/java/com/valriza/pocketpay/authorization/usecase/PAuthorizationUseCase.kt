/*
 * Encrypts p, using the current session token with "r:" removed as salt, and sends the ciphertext
 * to the server check. On success the Parse current user is switched to the session token the
 * server returns. The outcome is true on success and false with the service's error on rejection.
 * A failed encryption gives false with a fixed error.
 */
package com.valriza.pocketpay.authorization.usecase

import android.content.Context
import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.authorization.service.IAuthorizationService
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES

class PAuthorizationUseCase(
    private val service: IAuthorizationService,
    private val encryptHelper: IEncryptionAES,
    private val accountManager: IAccountManager,
    private val context: Context
) {
    fun execute(p: String): Result<Boolean> {
        val sessionSalt = accountManager.currentUser.sessionToken.replace("r:", "")
        val password =
            encryptHelper.encrypt(
                p,
                sessionSalt,
                context.getString(R.string.session_encryption_key)
            )
        return if (password.isSuccess) {
            val response = service.pAuthorize(password.result as String)
            if (response.isSuccess) {
                val sessionToken: String? = response.result
                // A null token skips the user switch, yet true is still returned below.
                sessionToken?.run {
                    ParseUser.become(this).apply {
                        User.with(this)
                    }
                }
                Result(true)
            } else {
                Result(false, response.error)
            }
        } else {
            Result(false, Error("InternarError", "Ha ocurrido un error."))
        }
    }
}
