/*
 * Names the dashboard screen as a ScreenEvent whose toString returns the fixed title "Dashboard".
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

object DashboardFragmentName : ScreenEvent() {
    private const val SCREEN_NAME = "Dashboard"

    override fun toString(): String {
        return SCREEN_NAME
    }
}
