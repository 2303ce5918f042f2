/*
 * Screen events for the swap group list, where a selection carries the chosen WalletItem.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.wallet.model.WalletItem

sealed class SwapGroupListFragmentEvent : ScreenEvent() {
    data class OnGroupSelected(val group: WalletItem) : SwapGroupListFragmentEvent()
}
