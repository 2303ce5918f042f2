/*
 * Two stateless click events, deposit and more options, form a sealed DashboardEvent subtype, so a
 * `when` over them can cover every case without else.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet

import com.valriza.pocketpay.dashboard.presentation.navigation.DashboardEvent

sealed class DashboardBalanceFragmentEvent: DashboardEvent() {

    object OnClickDeposit : DashboardBalanceFragmentEvent()

    object OnClickMoreOptions : DashboardBalanceFragmentEvent()

}
