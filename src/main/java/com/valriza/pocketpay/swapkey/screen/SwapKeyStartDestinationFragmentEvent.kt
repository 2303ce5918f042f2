/*
 * Defines the three screen events the start-destination screen can post, one for each start screen
 * it selects.
 */
package com.valriza.pocketpay.swapkey.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class SwapKeyStartDestinationFragmentEvent : ScreenEvent() {
  object ShowMenu : SwapKeyStartDestinationFragmentEvent()
  object ShowNeedSetPin : SwapKeyStartDestinationFragmentEvent()
  object ShowInstallation : SwapKeyStartDestinationFragmentEvent()
}
