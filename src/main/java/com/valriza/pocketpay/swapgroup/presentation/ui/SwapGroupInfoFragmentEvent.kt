/*
 * Screen events the group info screen emits when the user chooses to pay.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.swapgroup.model.GroupChatData

sealed class SwapGroupInfoFragmentEvent : ScreenEvent() {

  data class ClickPay(val groupChatData: GroupChatData) : SwapGroupInfoFragmentEvent()

  /**
   * Carries the same payload as ClickPay, so only the subclass tells the two choices apart.
   */
  data class ClickPayToSwapGroup(val groupChatData: GroupChatData) : SwapGroupInfoFragmentEvent()
}
