/*
 * Results the change-email screen reports: OnCancel without data, and OnEmailChanged with the
 * entered address.
 */
package com.valriza.pocketpay.email.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ChangeEmailFragmentEvent : ScreenEvent() {
    object OnCancel : ChangeEmailFragmentEvent()
    data class OnEmailChanged(val email: String) : ChangeEmailFragmentEvent()
}
