/*
 * A singleton ScreenEvent whose toString returns a fixed screen-name constant.
 */
package com.valriza.pocketpay.activateswapcard.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object ActivateSwapCardPinName : ScreenEvent() {
    private const val SCREEN_NAME: String = "Activar PIN Tarjeta Swap"

    override fun toString(): String {
        return SCREEN_NAME
    }
}
