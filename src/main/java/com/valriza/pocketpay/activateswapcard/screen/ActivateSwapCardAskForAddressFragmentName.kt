/*
 * A marker ScreenEvent singleton naming the address screen; it does not override toString.
 */
package com.valriza.pocketpay.activateswapcard.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

internal object ActivateSwapCardAskForAddressFragmentName : ScreenEvent()
