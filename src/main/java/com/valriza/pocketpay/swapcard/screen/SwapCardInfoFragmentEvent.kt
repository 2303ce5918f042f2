/*
 * Sealed set of screen events for the swap card info screen, so a when over it can be exhaustive.
 * Choosing the PIN option carries the card info and shared-element transition extras.
 */
package com.valriza.pocketpay.swapcard.screen

import androidx.navigation.fragment.FragmentNavigator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.swapcard.GetInfoCardResponse

sealed class SwapCardInfoFragmentEvent : ScreenEvent() {
    data class OnClickOptionPin(val info: GetInfoCardResponse, val sharedElements: FragmentNavigator.Extras) :
        SwapCardInfoFragmentEvent()

    data class OnChangeInfo(val info: GetInfoCardResponse) : SwapCardInfoFragmentEvent()
}
