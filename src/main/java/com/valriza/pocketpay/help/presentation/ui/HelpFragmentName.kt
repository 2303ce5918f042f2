/*
 * Identifies the Help screen as a singleton whose toString returns its Spanish display name.
 */
package com.valriza.pocketpay.help.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

object HelpFragmentName : ScreenEvent() {
    private const val SCREEN_NAME = "Sección de ayuda"

    override fun toString(): String {
        return SCREEN_NAME;
    }
}
