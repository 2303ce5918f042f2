/*
 * Event the expired KYC blocker posts when its action button is tapped.
 */
package com.valriza.pocketpay.appblocker.kyc.presentation.ui.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class BlockerExpiredKYCFragmentEvent : ScreenEvent() {
    object OnActionKYC : BlockerExpiredKYCFragmentEvent()
}
