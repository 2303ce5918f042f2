/*
 * A singleton ScreenEvent whose toString returns a fixed screen-name label, so converting it to a
 * string yields that label.
 */
package com.valriza.pocketpay.activateswapcard.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

internal object ActivateCardStartDestinationFragmentName : ScreenEvent() {

    private const val SCREEN_NAME = "Activación de Tarjeta Swap"

    override fun toString(): String {
        return SCREEN_NAME
    }
}
