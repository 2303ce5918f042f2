/*
 * Defines what the login-password view model publishes: a bare loading signal, plus one wrapper
 * per operation carrying that operation's Result.
 */
package com.valriza.pocketpay.login.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.userpassword.model.ForgottenPasswordLinkInfo

sealed class LoginPasswordEventResponse {

    /**
     * Carries no data; it is posted before each operation starts.
     */
    object ShowLoader : LoginPasswordEventResponse()

    data class RequestResetPassword(
        val res: Result<String>,
    ) : LoginPasswordEventResponse()

    data class RequestResetPasswordLink(
        val res: Result<ForgottenPasswordLinkInfo>,
    ) : LoginPasswordEventResponse()

    data class GeneratePassword(
        val res: Result<String>,
    ) : LoginPasswordEventResponse()
}
