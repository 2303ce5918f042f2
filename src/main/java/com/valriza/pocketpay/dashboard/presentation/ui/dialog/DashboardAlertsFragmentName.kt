/*
 * Screen identity for the dashboard alert, whose toString returns a fixed display name.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.dialog

import com.valriza.pocketpay.core.navigation.ScreenEvent

object DashboardAlertsFragmentName : ScreenEvent() {
    private const val SCREEN_NAME = "Alerta en Dashboard"

    override fun toString() = SCREEN_NAME
}
