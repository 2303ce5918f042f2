/*
 * Verifies a PIN by AES-encrypting it with the current session token and a string resource, then
 * passing the ciphertext to the verify service. If encryption fails, it skips the service and
 * returns a null-valued Result. That Result carries an internal error tagged with this class's
 * target name.
 */
package com.valriza.pocketpay.keyboard.usecase

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.swapkey.service.IVerifySwapKeyPin

class VerifySwapkeyPinUseCase(
    private val service: IVerifySwapKeyPin,
    private val encryptHelper: IEncryptionAES,
    private val accountManager: IAccountManager,
    private val context: Context
) {
    companion object {
        private const val TARGET = "VerifySwapkeyPinUseCase"
    }

    fun execute(pin: String): Result<String?> {
        val encrypted: Result<*> = this.encryptHelper.encrypt(
            pin,
            accountManager.currentUser.sessionToken.replace("r:", ""),
            context.getString(R.string.session_encryption_key)
        )
        return if (encrypted.isSuccess) {
            service.verifyPin(encrypted.result as String)
        } else {
            Result(
                null,
                Error.createInternalError(
                    "Ocurrió un error al tratar de verificar el NIP, contacta a soporte",
                    TARGET
                )
            )
        }
    }
}
