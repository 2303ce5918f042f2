/*
 * Contract for getting dashboard sections: execute refreshes them, and loadDashboard returns the
 * locally saved copy.
 */
package com.valriza.pocketpay.dashboard.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.dashboard.data.model.DashboardResponse

interface IDashboardUseCase {

    fun execute(): Result<List<DashboardResponse>>

    fun loadDashboard(): Result<List<DashboardResponse>>

}
