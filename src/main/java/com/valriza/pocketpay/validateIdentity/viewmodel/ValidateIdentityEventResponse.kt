/*
 * Responses for the identity-document flow: a loading marker posted before fetching documents or
 * setting a document id, then an event carrying that call's Result.
 */
package com.valriza.pocketpay.validateIdentity.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validateIdentity.domain.model.ValidateIdentityDocument

sealed class ValidateIdentityEventResponse {
    object LoadingGetDocuments : ValidateIdentityEventResponse()
    object LoadingSetDocumentId : ValidateIdentityEventResponse()
    data class GetDocuments(val response: Result<List<ValidateIdentityDocument>>) :
        ValidateIdentityEventResponse()

    data class SetDocumentId(val response: Result<String>) : ValidateIdentityEventResponse()
}
