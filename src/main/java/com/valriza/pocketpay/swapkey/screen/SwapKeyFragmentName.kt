/*
 * Names the swap key menu screen; toString returns its fixed display name.
 */
package com.valriza.pocketpay.swapkey.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SwapKeyFragmentName: ScreenEvent() {
    private const val SCREEN_NAME = "Menú de transacciones"
    override fun toString() = SCREEN_NAME
}
