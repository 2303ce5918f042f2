/*
 * Lists the events the introduction screen can emit as a closed ScreenEvent hierarchy. One event
 * carries an AddToWaitingListResponse, and the other two are argument-free singletons.
 */
package com.valriza.pocketpay.activateswapcard.screen

import com.valriza.pocketpay.activateswapcard.AddToWaitingListResponse
import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class IntroductionSwapCardFragmentEvent: ScreenEvent() {
 data class OnSelectedState(val addToWaitingListResponse: AddToWaitingListResponse): IntroductionSwapCardFragmentEvent()
 object OnSelectedActivate: IntroductionSwapCardFragmentEvent()
 object AskForAddress: IntroductionSwapCardFragmentEvent()
}
