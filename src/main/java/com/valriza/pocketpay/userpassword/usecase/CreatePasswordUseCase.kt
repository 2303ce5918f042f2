/*
 * Stores the first password for a user during signup. After the policy check, the password is
 * encrypted with a key derived from the user's phone and sent to the service. The service's
 * returned session token becomes the current Parse user. Policy errors are passed through
 * unchanged, and an encryption failure gets a fixed internal error.
 */
package com.valriza.pocketpay.userpassword.usecase

import android.content.Context

import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.userpassword.policy.UserPasswordPolicy
import com.valriza.pocketpay.userpassword.service.ICreatePassword

class CreatePasswordUseCase(
    private val context: Context,
    private val passwordPolicy: UserPasswordPolicy,
    private val passwordService: ICreatePassword,
    private val encryptHelper: IEncryptionAES,
    private val accountManager: IAccountManager
) {

    companion object {
        const val TARGET = "CreatePasswordUseCase"
    }


    /**
     * Saves password for the current user created at signup process
     **/
    fun execute(password: String): Result<String>{
        val passwordIsValid = passwordPolicy.isValid(false, password, accountManager.currentUser.forbiddenWords)
        // Unlike ChangePasswordUseCase, this tests isSuccess and forwards the policy's own error
        // on failure.
        if (passwordIsValid.isSuccess) {
            val sessionToken = accountManager.currentUser.sessionToken.replace("r:","")
            // Throws if the current user has no phone.
            var phone = accountManager.currentUser.phone!!
            var phoneEncryptionKey = phone
            val trimIndex = 7
            // Phones longer than seven characters keep their last eight: a ten-digit phone gives
            // substring(2, 10). The key is the kept phone followed by its reverse, so "12345678"
            // gives "1234567887654321".
            if(phone.length > trimIndex){
                phone = phone.substring(phone.length - trimIndex - 1, phone.length)
            }
            val phoneRevert = phone.reversed()
            phoneEncryptionKey = phone + phoneRevert
            val encryptedPassword = encryptHelper.encrypt(password, phoneEncryptionKey, context.getString(R.string.session_encryption_key))
            if(encryptedPassword.isSuccess){
                var result = passwordService.createPassword(encryptedPassword.result!!)
                // The returned string is treated as a session token, and User.with and
                // reloadUserData run after the session switch.
                result.result?.let {
                    val user = ParseUser.become(it)
                    User.with(user)
                    accountManager.reloadUserData()
                }
                return result
            }
            return Result(null,
                Error.createInternalError("Ocurrió un error al guardar la contrasñea, contacta a soporte", TARGET)
            )
        }
        return Result(
            null,
            passwordIsValid.error
        )
    }
}
