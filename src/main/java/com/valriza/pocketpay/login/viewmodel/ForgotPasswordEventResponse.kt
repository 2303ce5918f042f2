/*
 * Responses posted by ForgotPasswordViewModel: a loader signal first, then the wrapped result.
 */
package com.valriza.pocketpay.login.viewmodel

import com.valriza.pocketpay.core.Result

sealed class ForgotPasswordEventResponse {
    object ShowLoader : ForgotPasswordEventResponse()
    data class ForgotPassword(val res: Result<String>) : ForgotPasswordEventResponse()
}
