/*
 * Singleton screen event for swap-card activation; its toString returns a fixed display name.
 */
package com.valriza.pocketpay.mycardssection.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object MyCardsSectionActivateSwapCardFragmentName : ScreenEvent() {
    private const val SCREEN_NAME = "Activación Tarjeta Swap"

    override fun toString(): String {
        return SCREEN_NAME
    }
}
