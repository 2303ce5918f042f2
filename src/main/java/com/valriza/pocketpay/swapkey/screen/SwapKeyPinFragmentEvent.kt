/*
 * Declares the screen's single reportable event as a ScreenEvent subtype.
 */
package com.valriza.pocketpay.swapkey.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class SwapKeyPinFragmentEvent : ScreenEvent() {
  object SwapkeyPinHasBeenModified : SwapKeyPinFragmentEvent()
}
