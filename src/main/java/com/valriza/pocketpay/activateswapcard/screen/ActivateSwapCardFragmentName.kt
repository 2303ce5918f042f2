/*
 * Declares one stateless ScreenEvent instance with no fields or overrides.
 */
package com.valriza.pocketpay.activateswapcard.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object ActivateSwapCardFragmentName : ScreenEvent()
