/*
 * Encrypts a new keyboard PIN and sends it to the server through IAddSwapKeyPin. The AES helper
 * gets the current user's session token, with each "r:" removed, and a key from app resources. If
 * encryption fails, an internal error is returned and the server is not called.
 */
package com.valriza.pocketpay.swapkey.usecase

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.swapkey.service.IAddSwapKeyPin

class AddSwapKeyPinUseCase(
    private val service: IAddSwapKeyPin,
    private val encryptHelper: IEncryptionAES,
    private val accountManager: IAccountManager,
    private val context: Context
) {
    /**
     * The PIN goes AES-encrypted with the session token (without "r:"); once saved, the user has a
     * keyboard PIN.
     */
    fun execute(pin: String): Result<String> {
        val user = accountManager.currentUser
        val encrypted = encryptHelper.encrypt(
            pin, user.sessionToken.replace("r:", ""), context.getString(R.string.session_encryption_key)
        )
        if (!encrypted.isSuccess) {
            return Result(null, Error.createInternalError("Ocurrió un error al guardar el NIP, contacta a soporte", TARGET))
        }
        // Only a successful save marks the current user as having a PIN; the server result is
        // returned as is.
        return service.addPin(encrypted.result!!).also { if (it.isSuccess) user.hasSwapkeyPin = true }
    }

    companion object {
        private const val TARGET = "AddSwapKeyPinUseCase"
    }
}
