/*
 * Lists the requests a swap card activation screen can send: fetching the card flow, joining a
 * waiting list, validating a card number or PIN, activating a card, or nothing.
 */
package com.valriza.pocketpay.activateswapcard.viewmodel

sealed class ActivateSwapCardRequestEvent {
  object GetCardFlow : ActivateSwapCardRequestEvent()
  object Nothing : ActivateSwapCardRequestEvent()
  data class AddToWaitingListEvent(val state: String): ActivateSwapCardRequestEvent()
  data class ValidCardNumberEvent(val cardNumber: String): ActivateSwapCardRequestEvent()
  data class ValidPinEvent(val pin: String): ActivateSwapCardRequestEvent()
  data class ActivateCardEvent(val cardNumber: String): ActivateSwapCardRequestEvent()
}
