/*
 * Response events for the T authorization flow. Singleton objects signal states that carry no
 * data, while data classes carry a token, the isFirst flag, or a Result<Boolean> together with
 * both.
 */
package com.valriza.pocketpay.authorization.viewmodel

import com.valriza.pocketpay.core.Result

sealed class TAuthorizationEventResponse {
    object InitReAuthorize : TAuthorizationEventResponse()
    object GenerateToken : TAuthorizationEventResponse()
    data class TokenGenerated(val token: String) : TAuthorizationEventResponse()
    data class ErrorGenerateToken(val isFirst: Boolean) : TAuthorizationEventResponse()
    data class Authorize(val result: Result<Boolean>, val isFirst: Boolean, val token: String) : TAuthorizationEventResponse()
    object ShowAuthorizeLoader : TAuthorizationEventResponse()
}
