/*
 * Joins a merchant through the service using the given link. Only on success does it mark the
 * current user as an external merchant and clear the saved merchant link.
 */
package com.valriza.pocketpay.merchants.usecase

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.merchants.model.MerchantLink
import com.valriza.pocketpay.merchants.service.IJoinMerchant
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager

class JoinMerchantUseCase(
    private val service: IJoinMerchant,
    private val accountManager: IAccountManager,
    private val sharedPreferencesManager: SharedPreferencesManager
) {

    fun execute(merchantLink: MerchantLink): Result<String> {
        val result = service.joinMerchant(merchantLink)
        if (result.isSuccess) {
            accountManager.currentUser.isExternalMerchant = true
            sharedPreferencesManager.clearMerchantLink()
        }
        // The service result is returned unchanged, whether it succeeded or failed.
        return result
    }

}
