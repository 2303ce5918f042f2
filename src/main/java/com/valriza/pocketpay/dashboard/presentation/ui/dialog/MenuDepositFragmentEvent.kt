/*
 * Declares the dashboard events raised by the deposit menu: transfer, card with an object id, and
 * cashout.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.dialog

import com.valriza.pocketpay.dashboard.presentation.navigation.DashboardEvent

sealed class MenuDepositFragmentEvent : DashboardEvent() {
    object OnClickWithTransfer : MenuDepositFragmentEvent()
    data class OnClickWithCard(val objectID: String) : MenuDepositFragmentEvent()
    object OnClickCashout : MenuDepositFragmentEvent()
}
