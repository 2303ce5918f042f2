/*
 * Declares a sealed ScreenEvent subtype grouping this screen's events.
 */
package com.valriza.pocketpay.swapcard.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ConfigSwapCardPinFragmentEvent : ScreenEvent()
