/*
 * Requests a reset-password link for a phone. It logs the forgot-password analytics event, stores
 * the phone in shared preferences, then returns the service result as is.
 */
package com.valriza.pocketpay.userpassword.usecase

import android.content.Context

import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.userpassword.model.ForgottenPasswordLinkInfo
import com.valriza.pocketpay.userpassword.service.IGetResetPasswordLink

class RequestResetPasswordLinkUseCase(
        private val context: Context,
        private val service: IGetResetPasswordLink
) {

    fun execute(phone: String): Result<ForgottenPasswordLinkInfo> {

        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedForgotPassword)
        // initialize receives the context before getInstance is used. The phone is saved even if
        // the link request later fails.
        SharedPreferencesManager.initialize(context)
        val preferences = SharedPreferencesManager.getInstance()
        preferences.savePhone(phone)
        return service.getResetPasswordLink(phone)
    }
}
