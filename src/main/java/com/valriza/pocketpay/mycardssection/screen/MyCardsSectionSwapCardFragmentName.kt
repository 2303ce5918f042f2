/*
 * Singleton screen event for the swap-card section; its toString returns a fixed display name.
 */
package com.valriza.pocketpay.mycardssection.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object MyCardsSectionSwapCardFragmentName : ScreenEvent(){
    private const val SCREEN_NAME = "Sección Tarjeta Swap"

    override fun toString(): String {
        return SCREEN_NAME
    }
}
