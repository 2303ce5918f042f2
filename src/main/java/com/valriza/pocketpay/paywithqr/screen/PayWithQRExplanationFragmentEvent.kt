/*
 * Sealed set of explanation-screen events; OnClickClose is the only member.
 */
package com.valriza.pocketpay.paywithqr.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class PayWithQRExplanationFragmentEvent : ScreenEvent() {
    object OnClickClose : PayWithQRExplanationFragmentEvent()
}
