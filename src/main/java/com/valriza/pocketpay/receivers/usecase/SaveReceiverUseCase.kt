/*
 * Encrypts a receiver's hidden PAN, saves the receiver, then reloads the account manager's
 * receivers on success. A null PAN stops before any encryption or service call with an internal
 * error, and an encryption error is returned without saving.
 */
package com.valriza.pocketpay.receivers.usecase

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.receivers.model.Receiver
import com.valriza.pocketpay.receivers.service.ISaveReceiver
import kotlin.Pair

class SaveReceiverUseCase(private val context: Context,
                          private val accountManager: IAccountManager,
                          private val service: ISaveReceiver,
                          private val encryptHelper: IEncryptionAES) {
    fun execute(receiver: Receiver): Result<Pair<String, String>> {
        // Only null is rejected here; an empty string still goes on to encryption.
        if (receiver.hiddenPan == null) {
            return Result(error = Error.createInternalError(
                errorMessage = "CLABE o número de tarjeta no puede ser vacío",
                target = "SaveReceiver"
            ))
        }
        // The IV is the current session token with its "r:" prefix removed, and the key comes from
        // a string resource.
        val encryptRes = encryptHelper.encrypt(
            plainText = receiver.hiddenPan!!,
            iv = accountManager.currentUser.sessionToken.replace("r:", ""),
            key = context.getString(R.string.session_encryption_key)
        )
        if (encryptRes.hasError) {
            return Result(error = encryptRes.error)
        }
        // Overwrites the plain PAN on the passed receiver itself, so the caller's object holds the
        // ciphertext afterwards.
        receiver.hiddenPan = encryptRes.result as String
        val res = service.saveReceiver(receiver)
        if (res.isSuccess) {
            accountManager.reloadReceivers()
        }
        return res
    }
}
