/*
 * Encrypts the device id, the transactional token and the stored transactional id, joined in that
 * order. The salt is the current session token with "r:" removed.
 */
package com.valriza.pocketpay.authorization.usecase

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.payment.security.PaymentSecurity

class GetTransactionalSessionUseCase(
    private val context: Context,
    private val paymentSecurity: PaymentSecurity,
    private val encryptHelper: IEncryptionAES,
    private val accountManager: IAccountManager
) {
    fun execute(deviceId: String, txToken: String): String {
        val sessionSalt = accountManager.currentUser.sessionToken.replace("r:", "")
        val plainText = deviceId + txToken + paymentSecurity.transactionalId
        val encryptedText = encryptHelper.encrypt(plainText, sessionSalt, context.getString(R.string.session_encryption_key))
        // Newlines are stripped from the ciphertext; an encryption failure yields an empty string
        // instead of an error, so callers must check for it.
        return if (encryptedText.isSuccess) {
            (encryptedText.result as String).replace("\n", "")
        } else {
            ""
        }
    }
}
