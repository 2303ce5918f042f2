/*
 * Records the user's acceptance of the current terms and conditions. It sends the profile service
 * a hash derived from the device id and the current date, together with the configured terms
 * version, and reloads account data when the call succeeds.
 */
package com.valriza.pocketpay.legal.usecase

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.user.service.IUserProfileService
import com.valriza.pocketpay.utils.HashUtils

import java.text.SimpleDateFormat
import java.util.Date

class AcceptTermsUseCase(
    private val service: IUserProfileService,
    private val accountManager: IAccountManager
) {
    fun execute(deviceId: String): Result<Boolean> {

        val password = "Password" + deviceId + SimpleDateFormat("dd/MM/yyyy").format(Date())
        val passwordHash = HashUtils.generateSHA256String(password)
        // Throws if the account manager has no config loaded.
        val termsAndConditionsVersion = accountManager.config!!.termsAndConditionsConfig.version

        val result =
            service.hasAcceptedTerms(passwordHash, termsAndConditionsVersion)

        // A failed result is returned unchanged, without a reload.
        if (result.isSuccess) {
            accountManager.reloadUserData()
        }

        return result
    }

}
