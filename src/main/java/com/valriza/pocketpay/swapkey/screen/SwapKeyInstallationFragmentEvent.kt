/*
 * Navigation events this screen emits; it has a single finish event.
 */
package com.valriza.pocketpay.swapkey.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class SwapKeyInstallationFragmentEvent : ScreenEvent() {
     object OnFinishInstallation: SwapKeyInstallationFragmentEvent()
}
