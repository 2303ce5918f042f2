/*
 * Events the dashboard view model emits: a loading marker, then the wrapped result of loading the
 * dashboard list.
 */
package com.valriza.pocketpay.dashboard.presentation.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.dashboard.data.model.DashboardResponse

sealed class DashboardResponseEvent {
    object LoadingDashboard: DashboardResponseEvent()
    data class GetDashboardResponse(val result: Result<List<DashboardResponse>>) : DashboardResponseEvent()
}
