/*
 * Identifies the balance screen as a ScreenEvent whose toString always returns the fixed
 * SCREEN_NAME text.
 */
package com.valriza.pocketpay.managebalance.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object ManageBalanceFragmentName : ScreenEvent() {

    private const val SCREEN_NAME = "Sección Balance Swap"

    override fun toString(): String {
        return SCREEN_NAME
    }

}
