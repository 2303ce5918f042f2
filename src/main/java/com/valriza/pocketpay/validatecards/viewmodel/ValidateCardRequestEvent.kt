/*
 * Input events for card validation: three carry a card id, ValidRandomCharge adds a Float amount,
 * and EnterDigit carries only a size.
 */
package com.valriza.pocketpay.validatecards.viewmodel

sealed class ValidateCardRequestEvent {
  data class ValidateWithSupport(val cardId: String) : ValidateCardRequestEvent()
  data class NewCharge(val cardId: String) : ValidateCardRequestEvent()
  data class ValidRandomCharge(val cardId: String, val amount: Float) : ValidateCardRequestEvent()
  data class EnterDigit(val size: Int) : ValidateCardRequestEvent()
}
