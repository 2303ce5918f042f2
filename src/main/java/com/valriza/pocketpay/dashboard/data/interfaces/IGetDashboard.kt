/*
 * Contract for fetching all dashboard sections, wrapped in a Result.
 */
package com.valriza.pocketpay.dashboard.data.interfaces

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.dashboard.data.model.DashboardResponse

interface IGetDashboard {
    fun getDashboard(): Result<List<DashboardResponse>>
}
