/*
 * Requests the explanation view model accepts, carrying the token and new-charge flag.
 */
package com.valriza.pocketpay.validatecards.viewmodel

sealed class ValidateCardExplanationRequestEvent {
  data class GetValidateCardFlow(val token : String, val newCharge: Boolean): ValidateCardExplanationRequestEvent()
}
