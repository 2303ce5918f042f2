/*
 * Defines the responses that share names with the request cases. Two payload-free objects signal
 * loading, and each data class carries a Result.
 */
package com.valriza.pocketpay.authorization.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.userpassword.model.ForgottenPasswordLinkInfo

sealed class PAuthorizationEventResponse {
    /**
     * Declared as an object because it holds no data, so a single shared instance is reused.
     */
    object ShowLoader : PAuthorizationEventResponse()
    object ShowLoaderHasAuthorization : PAuthorizationEventResponse()
    data class HasAuthorization (val result: Result<Boolean>) : PAuthorizationEventResponse ()
    data class GeneratePassword (val res: Result<String>) : PAuthorizationEventResponse ()
    data class RequestResetPassword (val res: Result<String>) : PAuthorizationEventResponse ()
    /**
     * Unlike RequestResetPassword, its Result holds a ForgottenPasswordLinkInfo rather than a
     * String.
     */
    data class RequestResetPasswordLink (val res: Result<ForgottenPasswordLinkInfo>) : PAuthorizationEventResponse ()
}
