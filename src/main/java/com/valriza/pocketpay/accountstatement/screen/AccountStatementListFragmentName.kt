/*
 * Names this screen for ScreenEvent through toString, which support navigation receives.
 */
package com.valriza.pocketpay.accountstatement.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object AccountStatementListFragmentName : ScreenEvent() {
    private const val SCREEN_NAME = "Estados de cuenta"
    override fun toString() = SCREEN_NAME
}
