/*
 * Submits a sign-up. It stamps the model with the acceptance date, a SHA-256 hash and the terms
 * version, sends it through the sign-up service, and on success does local setup before loading
 * the user. That setup runs in a set order: it stores the installation id, sets the fingerprint
 * preference, resets the last-screen table to one row, queues the security-device task and joins
 * any saved merchant link. A service error returns before any local state changes. If the user
 * load fails, the setup stays in place.
 */
package com.valriza.pocketpay.signup.domain.usecase

import android.content.Context
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.model.ConfigUser
import com.valriza.pocketpay.api.parse.model.Installation
import com.valriza.pocketpay.api.parse.model.SignUpModel
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.db.dao.LastScreenDAO
import com.valriza.pocketpay.db.model.LastScreenDB
import com.valriza.pocketpay.merchants.usecase.JoinMerchantUseCase
import com.valriza.pocketpay.pref.IUserInstallationPref
import com.valriza.pocketpay.security.biometrics.IFingerCapability
import com.valriza.pocketpay.signup.SignUpSwapActivity
import com.valriza.pocketpay.signup.data.service.ISignUpService
import com.valriza.pocketpay.tasks.IWorkTaskManager
import com.valriza.pocketpay.tasks.Task
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.HashUtils
import java.text.SimpleDateFormat
import java.util.Date

class SignUpUseCase(
    private val signUpService: ISignUpService,
    private val fingerCapability: IFingerCapability,
    private val context: Context,
    private val sharedPreferences: SharedPreferencesManager,
    private val accountManager: IAccountManager,
    private val lastScreenDAO: LastScreenDAO,
    private val workTaskManager: IWorkTaskManager,
    private val userPreferences: IUserInstallationPref,
    private val joinMerchantUseCase: JoinMerchantUseCase
) : ISignUpUseCase {

    override suspend operator fun invoke(signUpModel: SignUpModel): Result<Boolean> {
        // The pattern uses the device's default locale and time zone, so acceptedAt is the local
        // calendar day.
        val formatter = SimpleDateFormat("dd/MM/yyyy")
        signUpModel.acceptedAt = formatter.format(Date())
        // The three fields are joined with no separator in this order, so reordering them or
        // adding a separator changes the hash.
        val fullStringEncrypt =
            signUpModel.acceptedWith + signUpModel.deviceSession + signUpModel.acceptedAt
        signUpModel.acceptedHash = HashUtils.generateSHA256String(fullStringEncrypt)
        // Taken from the ConfigUser singleton at the moment of submission.
        signUpModel.versionTyC = ConfigUser.getInstance().termsAndConditionsConfig.version

        val response = signUpService(signUpModel)

        // Relies on error being set whenever hasError is true; the returned Result carries null
        // data.
        if (response.hasError) return Result(null, response.error!!)

        // Update user installation pref and fingerPrintCapability
        Installation.current().installationId?.let { userPreferences.setUserInstallation(it) }
        setFingerPrintIfAvailable()
        // Clear last screen data
        lastScreenDAO.deleteAll()
        // Save last screen in db
        lastScreenDAO.insertLastScreen(
            LastScreenDB(
                1,
                SignUpSwapActivity::class.java.name,
                Date()
            )
        )
        // Runs after the last-screen table has been cleared and refilled with a single
        // SignUpSwapActivity record stamped with the current time.
        workTaskManager.addTask(Task.SecurityDevice)
        // The merchant join runs only when a link was saved, and sign-up goes on whatever execute
        // returns.
        sharedPreferences.getMerchantLink()?.also {
            joinMerchantUseCase.execute(it)
        }

        val currentUserResult = accountManager.loadUser()
        // On success the installation is subscribed to the loaded user's channel before true is
        // returned. On failure the loader's error is passed on with null data.
        return when {
            currentUserResult.isSuccess -> {
                Installation.current()
                    .addChannel(Installation.channelForUser(currentUserResult.result!!), null)

                Result(true)
            }
            else -> {
                Result(null, currentUserResult.error)
            }
        }
    }

    /**
     * Writes the current capability check into the pay-with-finger preference, so devices reported
     * as not capable get false stored.
     */
    private fun setFingerPrintIfAvailable() {
        val fingerPrintCapable = fingerCapability.isFingerprintCapable(context)
        sharedPreferences.savePayWithFinger(fingerPrintCapable)
    }

}
