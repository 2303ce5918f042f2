/*
 * The dashboard header's only event, sent when the profile is clicked; it carries no data.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import com.valriza.pocketpay.dashboard.presentation.navigation.DashboardEvent

sealed class DashboardHeaderFragmentEvent:DashboardEvent() {
    object OnClicProfile:DashboardHeaderFragmentEvent()
}
