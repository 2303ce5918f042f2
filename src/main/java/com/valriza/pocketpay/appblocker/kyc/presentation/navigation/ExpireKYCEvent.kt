/*
 * Screen event the expired KYC blocker posts when its close icon is tapped.
 */
package com.valriza.pocketpay.appblocker.kyc.presentation.navigation

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ExpireKYCEvent : ScreenEvent() {
    object CloseBocker : ExpireKYCEvent()
}
