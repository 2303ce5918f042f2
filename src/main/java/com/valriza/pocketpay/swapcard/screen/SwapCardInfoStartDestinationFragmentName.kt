/*
 * Names the start fragment for getScreen; toString returns the fixed screen name.
 */
package com.valriza.pocketpay.swapcard.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SwapCardInfoStartDestinationFragmentName : ScreenEvent() {
    private const val SCREEN_NAME: String = "Información Tarjeta Swap"

    override fun toString(): String = SCREEN_NAME
}
