/*
 * Two requests: load the documents, or choose one document by its id and type.
 */
package com.valriza.pocketpay.validateIdentity.viewmodel

/**
 * Requests of ValidateIdentityFragment to ValidateIdentityViewModel.
 */
sealed class ValidateIdentityEventRequest {
    object GetDocuments : ValidateIdentityEventRequest()
    data class SetDocumentId(val id: String, val type: String) : ValidateIdentityEventRequest()
}
