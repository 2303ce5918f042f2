/*
 * Resets a forgotten password and signs the user in with the outcome. execute checks the new
 * password against the policy and encrypts it with an IV built from the phone number and a key
 * from string resources. It then sends the encrypted password, the phone and the token to the
 * change service. A successful response holds a session token that becomes the current Parse user,
 * and installation, last-screen and dashboard setup run only if no account is loaded yet.
 */
package com.valriza.pocketpay.forgotpassword.usecase

import android.content.Context
import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.dashboard.domain.usecase.IDashboardUseCase
import com.valriza.pocketpay.db.dao.LastScreenDAO
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.login.service.ILoginService
import com.valriza.pocketpay.pref.IUserInstallationPref
import com.valriza.pocketpay.tasks.IWorkTaskManager
import com.valriza.pocketpay.tasks.Task
import com.valriza.pocketpay.userpassword.policy.UserPasswordPolicy
import com.valriza.pocketpay.userpassword.service.IChangeForgottenPassword

class ChangeForgottenPasswordUseCase(private val logInService: ILoginService,
                                     private val userPreferences: IUserInstallationPref,
                                     private val context: Context,
                                     private val passwordPolicy: UserPasswordPolicy,
                                     private val encryptHelper: IEncryptionAES,
                                     private val accountManager: IAccountManager,
                                     private val service: IChangeForgottenPassword,
                                     private val lastScreenDAO: LastScreenDAO,
                                     private val dashUseCase: IDashboardUseCase,
                                     private val workTaskManager: IWorkTaskManager) {
    fun execute(phone: String, newP: String, token: String): Result<String> {
        // Fails fast on a policy error, before any encryption or network call.
        val response = passwordPolicy.isValid(withPoints = false, password = newP, forbiddenWords = null)

        if(response.hasError) return Result(error = response.error)

        //Necesito un encryptKey desde el telefono
        val phoneReverse = phone.substring(phone.length - 8, phone.length)
        // The phone needs at least 8 characters or substring throws; for "5512345678" the last 8
        // are "12345678", giving the 16-character IV "1234567887654321".
        val encryptKey = phoneReverse + phoneReverse.reversed()

        val encryptResponse = encryptHelper.encrypt(plainText = newP, iv = encryptKey,
            key = context.getString(R.string.session_encryption_key))

        if(encryptResponse.hasError) return Result(error = encryptResponse.error)

        // Relies on encrypt setting result whenever hasError is false.
        val encryptPass = encryptResponse.result!!

        val forgottenPasswordResponse = service.changeForgottenPassword(phone = phone,
            newP = encryptPass, token = token)

        if(forgottenPasswordResponse.isSuccess) {
            val sessionToken = forgottenPasswordResponse.result!!
            // ParseUser.become blocks while it validates the token, so execute must run off the
            // main thread.
            val user = ParseUser.become(sessionToken)
            User.with(parseUser = user)

            // Setup for a device with no loaded account: stores the installation id if present,
            // clears saved last screens, runs the dashboard use case and queues the device
            // security task.
            if(!accountManager.hasUser()) {
                val installationId = logInService.getInstallationId()
                installationId?.let {
                    userPreferences.setUserInstallation(it)
                }
                lastScreenDAO.deleteAll()
                dashUseCase.execute()
                workTaskManager.addTask(Task.SecurityDevice)

            }
            accountManager.loadUser()
        }

        // Returned unchanged, so callers get the session token on success or the service's error.
        return forgottenPasswordResponse
    }
}
