/*
 * Singleton ScreenEvent that identifies the prevent-expired-password blocker screen.
 */
package com.valriza.pocketpay.appblocker.expiredPassword.presentation.ui.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

object BlockerPreventExpiredPasswordFragmentName : ScreenEvent()
