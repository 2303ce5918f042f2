/*
 * Closed set of screen events that ManageBalanceFragment posts: three button taps and the
 * mandatory-CURP prompt, each a singleton object.
 */
package com.valriza.pocketpay.managebalance.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ManageBalanceFragmentEvent : ScreenEvent() {

    object ClickOnCashOut : ManageBalanceFragmentEvent()

    object ClickOnCashInWithCard : ManageBalanceFragmentEvent()

    object ClickOnCashInWithSpei : ManageBalanceFragmentEvent()

    object ShowMandatoryCurp : ManageBalanceFragmentEvent()

}
