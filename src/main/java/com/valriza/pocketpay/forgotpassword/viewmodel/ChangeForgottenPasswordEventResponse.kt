/*
 * Events the view model posts: ShowLoader before the reset starts, then ChangesPassword wrapping
 * the use case result.
 */
package com.valriza.pocketpay.forgotpassword.viewmodel

import com.valriza.pocketpay.core.Result

sealed class ChangeForgottenPasswordEventResponse {
    object ShowLoader : ChangeForgottenPasswordEventResponse()
    data class ChangesPassword(val result: Result<String>): ChangeForgottenPasswordEventResponse()
}
