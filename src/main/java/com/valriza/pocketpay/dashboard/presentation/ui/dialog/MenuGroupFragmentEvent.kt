/*
 * Dashboard events from the group menu: show all groups, or show one group's info by id.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.dialog

import com.valriza.pocketpay.dashboard.presentation.navigation.DashboardEvent

sealed class MenuGroupFragmentEvent : DashboardEvent() {
    object ShowAllGroups : MenuGroupFragmentEvent()
    data class ShowGroupInfo(val groupId: String) : MenuGroupFragmentEvent()
}
