/*
 * Screen identifier the expired KYC blocker reports when its action is ExpiredKYC.
 */
package com.valriza.pocketpay.appblocker.kyc.presentation.ui.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

object BlockerExpireKYCFragmentName : ScreenEvent()
