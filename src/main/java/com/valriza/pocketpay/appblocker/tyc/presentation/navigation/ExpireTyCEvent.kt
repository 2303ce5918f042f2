package com.valriza.pocketpay.appblocker.tyc.presentation.navigation

import com.valriza.pocketpay.core.navigation.ScreenEvent

/***********************************************************************************************
 * User Actions for [BlockerTyCFragment]
 ***********************************************************************************************/
sealed class ExpireTyCEvent: ScreenEvent() {

    // Navigation Actions
    object CloseBlocker : ExpireTyCEvent()

}
