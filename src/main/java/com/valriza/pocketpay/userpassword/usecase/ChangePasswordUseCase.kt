/*
 * Changes the signed-in user's password. Both passwords are checked against the policy and the
 * user's forbidden words, encrypted with a key built from the current session token, and sent to
 * the service. A returned session token replaces the current Parse session, after which the
 * account and the transactional id are reloaded. The method makes blocking network calls.
 */
package com.valriza.pocketpay.userpassword.usecase

import android.content.Context

import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.authorization.usecase.GetTransactionalIdUseCase
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.userpassword.policy.UserPasswordPolicy
import com.valriza.pocketpay.userpassword.service.IChangePassword

class ChangePasswordUseCase(
        private val context: Context,
        private val service: IChangePassword,
        private val passwordPolicy: UserPasswordPolicy,
        private val encryptHelper: IEncryptionAES,
        private val accountManager: IAccountManager,
        private val getTransactionalIdUseCase: GetTransactionalIdUseCase
) {


    companion object {
        /**
         * Tag attached to every internal error this class creates.
         */
        const val TARGET = "ChangePasswordUseCase"
    }


    /**
     * Sets new password for current user on changes password
     **/
    fun execute(oldPassword: String, newPassword: String): Result<String> {
        // Both policy checks run before the equality test, so the policy is consulted even when
        // the call is then rejected for identical passwords.
        val invalidOld = passwordPolicy.isValid(false, oldPassword, accountManager.currentUser.forbiddenWords)
        val invalidNew = passwordPolicy.isValid(false, newPassword, accountManager.currentUser.forbiddenWords)
        // Rejections are checked in this order: identical passwords, then invalid old, then
        // invalid new. Only the first failure is reported.
        if (oldPassword == newPassword) return Result(
                null,
                Error.createInternalError(context.getString(R.string.password_error_different_passwords), TARGET)
        )
        if (invalidOld.hasError) return Result(
                null,
                Error.createInternalError(context.getString(R.string.password_error_old), TARGET)
        )
        if (invalidNew.hasError) return Result(
                null,
                Error.createInternalError(context.getString(R.string.password_error_new), TARGET)
        )
        // Removes every "r:" from the token to get the key material, so "r:abc123" becomes
        // "abc123".
        val sessionToken = accountManager.currentUser.sessionToken.replace("r:", "")
        val encryptedOld = encryptHelper.encrypt(oldPassword,sessionToken, context.getString(R.string.session_encryption_key))
        val encryptedNew = encryptHelper.encrypt(newPassword,sessionToken, context.getString(R.string.session_encryption_key))
        // The service is called only when both encryptions succeed, so the !! calls below fail
        // only if a successful result holds null.
        if (encryptedOld.isSuccess && encryptedNew.isSuccess) {
            val result = service.changePassword(encryptedOld.result!!, encryptedNew.result!!)
            // A non-null result is used as a session token. become switches the Parse session
            // first, so the reload and the transactional-id fetch run for the new session. The
            // service result is returned either way, error included.
            result.result?.let {
                ParseUser.become(it)
                accountManager.loadUser()
                getTransactionalIdUseCase.execute()
            }
            return result
        }
        return Result(
                null,
                Error.createInternalError("Ocurrió un error al tratar de cambiar la contraseña, contacta a soporte", TARGET)
        )
    }

}
