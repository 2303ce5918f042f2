/*
 * Defines a flow-level ScreenEvent singleton that carries no data.
 */
package com.valriza.pocketpay.activateswapcard.navigation

import com.valriza.pocketpay.core.navigation.ScreenEvent

object ActivateSwapCardGraphEvent : ScreenEvent()
