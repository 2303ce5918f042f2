/*
 * Declares a closed set of dashboard events with one member, a stateless add click.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet

import com.valriza.pocketpay.dashboard.presentation.navigation.DashboardEvent

sealed class DashboardAddFragmentEvent : DashboardEvent() {

    object OnClickAdd: DashboardAddFragmentEvent()

}
