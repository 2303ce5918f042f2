/*
 * Sealed ScreenEvent whose only case, OnSuccess, carries the ActivateSwapCardResponse, so a `when`
 * over it needs one branch.
 */
package com.valriza.pocketpay.activateswapcard.screen

import com.valriza.pocketpay.activateswapcard.ActivateSwapCardResponse
import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ActivateSwapCardPinFragmentEvent : ScreenEvent() {
  data class OnSuccess(
    val activateSwapCardResponse: ActivateSwapCardResponse
  ) : ActivateSwapCardPinFragmentEvent()
}
