/*
 * Requests a view model accepts: saving an electorKey with a curp, or setting an id with its type.
 */
package com.valriza.pocketpay.validateIdentity.viewmodel

sealed class ValidateIdentitySignEventRequest {
    data class SaveIdentity(val electorKey: String, val curp: String) : ValidateIdentitySignEventRequest()
    data class SetSignId(val id: String, val type: String) : ValidateIdentitySignEventRequest()
}
