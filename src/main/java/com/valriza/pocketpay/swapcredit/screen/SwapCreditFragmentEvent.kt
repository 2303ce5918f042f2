/*
 * Events sent from the swap-credit screen to its navigation graph; SwapCreditGraph acts on the
 * first two only.
 */
package com.valriza.pocketpay.swapcredit.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.swapcard.CardSource

sealed class SwapCreditFragmentEvent : ScreenEvent() {

    /**
     * SwapCreditGraph opens the add-card feature's start URI for this event.
     */
    object OnSelectAddCard : SwapCreditFragmentEvent()

    /**
     * cardSource supplies the id and last four digits used in the validate-card URI.
     */
    data class OnSelectValidateCard(val cardSource: CardSource) : SwapCreditFragmentEvent()

    /**
     * SwapCreditGraph.consumeEvent ignores this event through its else branch.
     */
    object SwapCreditSuccessful : SwapCreditFragmentEvent()
}
