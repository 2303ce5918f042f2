/*
 * Names the header screen; its toString returns "Dashboard", the same text as
 * DashboardFragmentName.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

object DashboardHeaderFragmentName: ScreenEvent() {
    private const val SCREEN_NAME = "Dashboard"

    override fun toString(): String {
        return SCREEN_NAME
    }
}
