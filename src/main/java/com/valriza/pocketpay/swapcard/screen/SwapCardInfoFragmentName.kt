/*
 * Singleton screen event with no data or overrides, used as a fixed marker value.
 */
package com.valriza.pocketpay.swapcard.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SwapCardInfoFragmentName : ScreenEvent()
