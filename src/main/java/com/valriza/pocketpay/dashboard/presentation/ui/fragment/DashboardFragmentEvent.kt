/*
 * Dashboard navigation events: a request action with no data, and a new transaction that carries
 * the chosen menu action.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import com.valriza.pocketpay.dashboard.model.MenuMainActionDashboard
import com.valriza.pocketpay.dashboard.presentation.navigation.DashboardEvent

sealed class DashboardFragmentEvent:DashboardEvent() {
    object RequestSelected: DashboardFragmentEvent()
    data class NewTransaction(val menu: MenuMainActionDashboard): DashboardFragmentEvent()
}
