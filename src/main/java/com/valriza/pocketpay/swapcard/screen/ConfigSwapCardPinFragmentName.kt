/*
 * Singleton screen event whose toString returns a fixed, human-readable screen name.
 */
package com.valriza.pocketpay.swapcard.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object ConfigSwapCardPinFragmentName : ScreenEvent() {
    override fun toString(): String {
        return "Configuración Pin Tarjeta Swap"
    }
}
