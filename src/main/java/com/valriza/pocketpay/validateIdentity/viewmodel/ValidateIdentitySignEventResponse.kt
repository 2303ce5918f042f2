/*
 * Responses the sign screen's view model posts: each of its two operations has a loading marker,
 * posted first, and a variant carrying the Result.
 */
package com.valriza.pocketpay.validateIdentity.viewmodel

import com.valriza.pocketpay.core.Result

sealed class ValidateIdentitySignEventResponse {
    data class SaveIdentity(val response: Result<Boolean>) : ValidateIdentitySignEventResponse()
    object LoadingSaveIdentity : ValidateIdentitySignEventResponse()

    data class SetSignId(val response: Result<String>) : ValidateIdentitySignEventResponse()
    object LoadingSetDocumentId : ValidateIdentitySignEventResponse()
}
