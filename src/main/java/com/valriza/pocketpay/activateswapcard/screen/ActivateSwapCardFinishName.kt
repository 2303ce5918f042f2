/*
 * A singleton ScreenEvent whose toString returns a fixed label naming the activation finish
 * screen.
 */
package com.valriza.pocketpay.activateswapcard.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

internal object ActivateSwapCardFinishName : ScreenEvent() {

    private const val SCREEN_NAME = "Activación de tarjeta"

    override fun toString(): String {
        return SCREEN_NAME
    }
}
