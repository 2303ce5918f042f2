/*
 * Declares the screen events the activate/swap card section can emit. Only OnSelectedState carries
 * data, the waiting-list response, while the other three are payload-free singletons.
 */
package com.valriza.pocketpay.mycardssection.screen

import com.valriza.pocketpay.activateswapcard.AddToWaitingListResponse
import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ActivateSwapCardMainSectionFragmentEvent : ScreenEvent() {
    object OnSelectedActivate : ActivateSwapCardMainSectionFragmentEvent()
    data class OnSelectedState(
        val addToWaitingListResponse: AddToWaitingListResponse
    ) : ActivateSwapCardMainSectionFragmentEvent()
    object AskForAddress : ActivateSwapCardMainSectionFragmentEvent()

    object GoToValidateIdentity : ActivateSwapCardMainSectionFragmentEvent()
}
