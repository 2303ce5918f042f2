/*
 * Encrypts the new keyboard PIN the same way AddSwapKeyPinUseCase does, sends it through
 * IChangeSwapKeyPin, and returns the server result unchanged. The session token loses every "r:",
 * so "r:abc" gives "abc".
 */
package com.valriza.pocketpay.swapkey.usecase

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.swapkey.service.IChangeSwapKeyPin

class ChangeSwapKeyPinUseCase(
    private val service: IChangeSwapKeyPin,
    private val encryptHelper: IEncryptionAES,
    private val accountManager: IAccountManager,
    private val context: Context
) {
    /** The new PIN goes AES-encrypted with the session token (without "r:"). */
    fun execute(pin: String): Result<String> {
        val user = accountManager.currentUser
        val encrypted = encryptHelper.encrypt(
            pin, user.sessionToken.replace("r:", ""), context.getString(R.string.session_encryption_key)
        )
        // If encryption fails, the server is not called and an internal error tagged with TARGET
        // is returned. Unlike adding, no user flag changes.
        if (!encrypted.isSuccess) {
            return Result(null, Error.createInternalError("Ocurrió un error al cambiar el NIP, contacta a soporte", TARGET))
        }
        return service.changePin(encrypted.result!!)
    }

    companion object {
        private const val TARGET = "ChangeSwapKeyPinUseCase"
    }
}
