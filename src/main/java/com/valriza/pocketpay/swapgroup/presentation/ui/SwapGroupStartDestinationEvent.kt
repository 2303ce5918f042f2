/*
 * Start-up routing choices for the swap group flow, which either open the list or open one group's
 * info by its id.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class SwapGroupStartDestinationEvent : ScreenEvent() {

  object SwapGroupList : SwapGroupStartDestinationEvent()

  data class SwapGroupInfo(val groupId: String) : SwapGroupStartDestinationEvent()
}
