/*
 * Singleton ScreenEvent whose toString returns a fixed Spanish screen name instead of the default.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

object UpdateGroupNameBottomSheetDialogName : ScreenEvent() {
    private const val SCREEN_NAME = "Actualización nombre de grupo"
    override fun toString() = SCREEN_NAME
}
