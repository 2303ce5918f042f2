/*
 * Names the screen for ScreenEvent consumers; toString returns the fixed SCREEN_NAME constant.
 */
package com.valriza.pocketpay.profileincomplete.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object ProfileIncompleteFragmentName : ScreenEvent() {
    private const val SCREEN_NAME = "Pantalla Bloqueo"

    override fun toString(): String = SCREEN_NAME
}
