/*
 * Defines the closed set of events the activation start screen emits; because the hierarchy is
 * sealed, a when over these events can be exhaustive.
 */
package com.valriza.pocketpay.activateswapcard.screen

import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import com.valriza.pocketpay.core.navigation.ScreenEvent

internal sealed class ActivateCardStartDestinationFragmentEvent : ScreenEvent() {

    /**
     * Its fields match the finish-screen direction's arguments.
     */
    data class ShowActivateCardFinishFlow(
        val title: String,
        val subtitle: String,
        val image: Int,
        val icon: Int,
        val action: ActiveCardFinishFragment.Actions
    ) : ActivateCardStartDestinationFragmentEvent()

    object ShowAskForAddress : ActivateCardStartDestinationFragmentEvent()
    object ShowActivateCard : ActivateCardStartDestinationFragmentEvent()
    /**
     * nextStep is nullable, so any handler must also cover the case with no follow-up event.
     */
    data class ShowMandatoryCurp(val data: CardFlowResponse, val nextStep: ScreenEvent?) : ActivateCardStartDestinationFragmentEvent()
    data class ShowIntroduction(val data: CardFlowResponse) : ActivateCardStartDestinationFragmentEvent()
}
