/*
 * Identifies the transactions menu screen as a ScreenEvent whose string form is its fixed display
 * name.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.dialog

import com.valriza.pocketpay.core.navigation.ScreenEvent

object MenuTransactionsFragmentName: ScreenEvent() {
    private const val SCREEN_NAME = "Menú de transacciones"

    override fun toString(): String {
        return SCREEN_NAME
    }
}
