/*
 * Single dashboard event for tapping a tip; it carries the Features value that the tip refers to.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.dashboard.presentation.navigation.DashboardEvent

sealed class DashboardTipsFragmentEvent:DashboardEvent() {
    data class OnClickTip(val feature: Features): DashboardTipsFragmentEvent()

}
