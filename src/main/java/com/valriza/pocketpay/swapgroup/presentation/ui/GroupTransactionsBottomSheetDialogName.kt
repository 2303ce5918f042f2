/*
 * Screen identifier for the group transactions sheet, reported through its fixed toString label.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

object GroupTransactionsBottomSheetDialogName : ScreenEvent() {
    private const val SCREEN_NAME = "Transacciones de Grupos"
    override fun toString(): String = SCREEN_NAME
}
