/*
 * Defines the closed set of events the swap-card screen raises: validating a chosen card source,
 * changing card info, opening PIN options and adding a card.
 */
package com.valriza.pocketpay.mycardssection.screen

import androidx.navigation.fragment.FragmentNavigator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcard.GetInfoCardResponse

internal sealed class SwapCardMainSectionFragmentEvent : ScreenEvent() {

    data class OnSelectValidateCard(val cardSource: CardSource) : SwapCardMainSectionFragmentEvent()

    data class OnChangeInfo(val info: GetInfoCardResponse) : SwapCardMainSectionFragmentEvent()

    /**
     * Carries navigator extras so the PIN screen can use a shared-element transition.
     */
    data class OnClickOptionPin(val info: GetInfoCardResponse, val sharedElements: FragmentNavigator.Extras) : SwapCardMainSectionFragmentEvent()

    object OnSelectAddCard : SwapCardMainSectionFragmentEvent()

}
