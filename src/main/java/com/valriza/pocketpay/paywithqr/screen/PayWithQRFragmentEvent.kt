/*
 * Events the pay-with-QR screen posts: two argument-free signals and two card choices, where
 * verification carries the CardSource to act on.
 */
package com.valriza.pocketpay.paywithqr.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.swapcard.CardSource

sealed class PayWithQRFragmentEvent : ScreenEvent() {

    object ShowMandatoryCurp : PayWithQRFragmentEvent()
    object ShowExplanation : PayWithQRFragmentEvent()
    data class OnSelectVerifyCard(val source: CardSource) : PayWithQRFragmentEvent()
    object OnSelectAddCard : PayWithQRFragmentEvent()
}
