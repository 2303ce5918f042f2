/*
 * The single request the start-destination view model accepts, naming the card to load.
 */
package com.valriza.pocketpay.validatecards.viewmodel

sealed class ValidateCardStartDestinationRequestEvent {
  data class GetValidateCardFlow(
    val cardId: String,
    val cardNumber: String
  ) : ValidateCardStartDestinationRequestEvent()
}
