/*
 * Lists the click events the profile menu sends to ProfileGraph. consumeEvent maps each object to
 * one feature graph, so an event added without a branch there does nothing.
 */
package com.valriza.pocketpay.profile.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ProfileMenuFragmentEvent : ScreenEvent() {
    // Navigation
    object OnClickHelp : ProfileMenuFragmentEvent()
    object OnClickSecuritySection : ProfileMenuFragmentEvent()
    object OnClickEditProfile : ProfileMenuFragmentEvent()
    object OnClickShowQR : ProfileMenuFragmentEvent()
    object OnClickEnterPromoCode : ProfileMenuFragmentEvent()
    object OnClickValidateIdentity : ProfileMenuFragmentEvent()
    object OnClickSwapKey : ProfileMenuFragmentEvent()
}
