/*
 * Navigation event for the expired-password blocker, with CloseBlocker as its only case.
 */
package com.valriza.pocketpay.appblocker.expiredPassword.presentation.navigation

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ExpirePasswordEvent : ScreenEvent() {
    object CloseBlocker : ExpirePasswordEvent()
}
