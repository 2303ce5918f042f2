/*
 * A sealed set of dashboard events whose members, unlike the other wallet events, carry data, so
 * each click builds a new instance.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet

import com.valriza.pocketpay.dashboard.presentation.navigation.DashboardEvent
import com.valriza.pocketpay.swapgroup.model.GroupChatData

sealed class DashboardGroupFragmentEvent : DashboardEvent() {

    /**
     * As a data class, two events holding equal groups compare equal.
     */
    data class OnClicDeposit(val group: GroupChatData) : DashboardGroupFragmentEvent()

    /**
     * Both fields take part in data-class equality and copying.
     */
    data class OnClicOptions(val hasMoreGroups: Boolean, val groupId: String) : DashboardGroupFragmentEvent()

}
