/*
 * Fetches the stored keyboard PIN from the server and decrypts it with a key from app resources
 * and the session token, with every "r:" removed. A server failure is returned unchanged, so its
 * error reaches the caller. A decryption failure is replaced by an internal error tagged with
 * TARGET.
 */
package com.valriza.pocketpay.swapkey.usecase

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.swapkey.service.IGetSwapKeyPin

class GetSwapKeyPinUseCase(
    private val service: IGetSwapKeyPin,
    private val encryptHelper: IEncryptionAES,
    private val accountManager: IAccountManager,
    private val context: Context
) {
    /** The server sends the PIN AES-encrypted with the session token (without "r:"). */
    fun execute(): Result<String> {
        val response = service.getPin()
        // Returning here keeps decrypt from running on a missing result.
        if (!response.isSuccess) return response
        val pin = encryptHelper.decrypt(
            response.result!!,
            accountManager.currentUser.sessionToken.replace("r:", ""),
            context.getString(R.string.session_encryption_key)
        )
        return if (pin.isSuccess) pin
        else Result(null, Error.createInternalError("Ocurrió un error al consultar el NIP, contacta a soporte", TARGET))
    }

    companion object {
        private const val TARGET = "GetSwapKeyPinUseCase"
    }
}
