/*
 * Asks the service to generate a password for a phone. Outside the login flow, it decrypts the
 * service result and uses it as the current Parse session. Every return carries the same
 * user-facing message as its value, and success or failure shows only in the error field.
 */
package com.valriza.pocketpay.userpassword.usecase

import android.content.Context

import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.userpassword.service.IGeneratePassword

class GeneratePasswordUseCase (
        private val service: IGeneratePassword,
        private val accountManager: IAccountManager,
        private val encryptHelper: IEncryptionAES,
        private val context: Context
) {

    fun execute(phone: String, comesFromLogin: Boolean): Result<String> {

        val generatePass = service.generatePassword(phone)
        // When coming from login, or when the service fails, nothing is decrypted and the service
        // error (null on success) is returned.
        if (comesFromLogin || !generatePass.isSuccess){
            return Result(
                    "Hemos enviado tu contraseña por correo, por favor revísalo",generatePass.error
            )
        }

        // The key is the user's objectID followed by the reversed userIdentifier, so "ab" and "xy"
        // give "abyx".
        val encryptKey = accountManager.currentUser.objectID + accountManager.currentUser.userIdentifier.reversed()
        val encrypted = generatePass.result
        encrypted?.let {
            val decrypt = encryptHelper.decrypt(encrypted, encryptKey, context.getString(R.string.session_encryption_key))
            if(decrypt.isSuccess){
                val user = ParseUser.become(decrypt.result!!)
                User.with(user)
            } else {
                return Result("Hemos enviado tu contraseña por correo, por favor revísalo", decrypt.error)
            }
        }
        return Result("Hemos enviado tu contraseña por correo, por favor revísalo",generatePass.error)

    }

}
