/*
 * Reads and stores how many times the dashboard has been shown.
 */
package com.valriza.pocketpay.swapcard

interface ISwapCardDashboardPreferences {
    fun dashboardCounterSeen(): Int
    fun setCountDashboardShown(count: Int)
}
