/*
 * Keeps the dashboard-shown counter in a private SharedPreferences file; reads return 0 until a
 * count has been stored.
 */
package com.valriza.pocketpay.swapcard

import android.content.Context
import android.content.SharedPreferences

class SwapCardDashboardPreferences(context: Context) : ISwapCardDashboardPreferences {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        SWAP_CARD_DASHBOARD_PREFERENCES,
        Context.MODE_PRIVATE
    )
    override fun dashboardCounterSeen(): Int {
        return sharedPreferences.getInt(KEY_SECTION_DASHBOARD_COUNTER_SEEN, 0)
    }

    override fun setCountDashboardShown(count: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(KEY_SECTION_DASHBOARD_COUNTER_SEEN, count)
        // apply returns before the disk write finishes, but a read made right after it already
        // sees the new count in memory.
        editor.apply()
    }

    companion object {
        const val SWAP_CARD_DASHBOARD_PREFERENCES = "SwapCardPreferences"
        private const val KEY_SECTION_DASHBOARD_COUNTER_SEEN = "KEY_SECTION_DASHBOARD_COUNTER_SEEN"
    }
}
