/*
 * Gives screen events the fixed name of this blocker screen through toString.
 */
package com.valriza.pocketpay.pep.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object PepBlockerFragmentName : ScreenEvent() {
    private const val SCREEN_NAME = "Bloqueo Persona Politicamente Expuesta"

    override fun toString() = SCREEN_NAME
}
