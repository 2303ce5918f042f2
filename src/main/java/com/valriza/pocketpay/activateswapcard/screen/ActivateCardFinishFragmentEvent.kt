/*
 * Events the card-activation finish screen reports: going back home, a successful activation, or a
 * tap on an action.
 */
package com.valriza.pocketpay.activateswapcard.screen

import com.valriza.pocketpay.activateswapcard.screen.ActiveCardFinishFragment.Actions
import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ActivateCardFinishFragmentEvent : ScreenEvent() {
    object OnClickBackToHome : ActivateCardFinishFragmentEvent()
    object SwapCardActivatedSuccessfully : ActivateCardFinishFragmentEvent()
    data class OnClickAction(val action: Actions) : ActivateCardFinishFragmentEvent()

}
