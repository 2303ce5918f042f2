/*
 * Closed set of events the transactions menu can send, one per option; each is a data-free
 * singleton, so a when over them can be exhaustive.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.dialog

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class MenuTransactionsFragmentEvent:ScreenEvent() {
    object PayWithQR: MenuTransactionsFragmentEvent()
    object PayToContactSelected: MenuTransactionsFragmentEvent()
    object PayToCardClabeSelected: MenuTransactionsFragmentEvent()
    object QRSelected: MenuTransactionsFragmentEvent()
}
