/*
 * Singleton ScreenEvent that getScreen returns to identify this screen.
 */
package com.valriza.pocketpay.swapkey.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SwapKeyInstallationFragmentName: ScreenEvent()
