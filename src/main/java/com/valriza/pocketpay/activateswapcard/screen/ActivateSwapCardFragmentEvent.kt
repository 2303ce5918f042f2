package com.valriza.pocketpay.activateswapcard.screen

import com.valriza.pocketpay.activateswapcard.ActivateSwapCardResponse
import com.valriza.pocketpay.core.navigation.ScreenEvent

/**
 * Sealed set of results from the activation screen: a success carrying the response, or an invalid
 * card number.
 */
sealed class ActivateSwapCardFragmentEvent : ScreenEvent() {
  data class CardWasActivated(
    val activateSwapCardResponse: ActivateSwapCardResponse
  ) : ActivateSwapCardFragmentEvent()

  /**
   * A single shared instance carries no data; match it with `is` or `==`.
   */
  object OnErrorCardNumber : ActivateSwapCardFragmentEvent()
}
