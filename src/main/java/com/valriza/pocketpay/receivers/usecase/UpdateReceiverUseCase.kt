/*
 * Encrypts a receiver's hidden PAN when one is given, sends the update, and reloads the account
 * manager's receivers on success. Unlike saving, a missing PAN is allowed and is sent as null.
 */
package com.valriza.pocketpay.receivers.usecase

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.receivers.model.Receiver
import com.valriza.pocketpay.receivers.service.IUpdateReceiver
import kotlin.Pair

class UpdateReceiverUseCase(private val context: Context,
                            private val accountManager: IAccountManager,
                            private val service: IUpdateReceiver,
                            private val encryptHelper: IEncryptionAES) {
    fun execute(receiver: Receiver): Result<Pair<String, String>> {
        // Null and empty both end up as null, so an empty string is never encrypted.
        if (receiver.hiddenPan.isNullOrEmpty()) {
            receiver.hiddenPan = null
        } else {
            // Same IV and key as when saving: the session token without its "r:" prefix, and the
            // key from a string resource.
            val encryptRes = encryptHelper.encrypt(
                plainText = receiver.hiddenPan!!,
                iv = accountManager.currentUser.sessionToken.replace("r:", ""),
                key = context.getString(R.string.session_encryption_key)
            )
            if (encryptRes.hasError) {
                return Result(error = encryptRes.error)
            }
            receiver.hiddenPan = encryptRes.result as String
        }
        val res = service.updateReceiver(receiver)
        if (res.isSuccess) {
            accountManager.reloadReceivers()
        }
        return res
    }
}
