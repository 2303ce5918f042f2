/*
 * Events the expired-password view model posts: Loading when a reset request starts, then
 * ResetPasswordResponse carrying the use case's Result for the reset link.
 */
package com.valriza.pocketpay.appblocker.expiredPassword.presentation.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.userpassword.model.ForgottenPasswordLinkInfo

sealed class ExpiredPasswordResponseEvent {
    data class ResetPasswordResponse(val result: Result<ForgottenPasswordLinkInfo>) : ExpiredPasswordResponseEvent()
    object Loading : ExpiredPasswordResponseEvent()
}
