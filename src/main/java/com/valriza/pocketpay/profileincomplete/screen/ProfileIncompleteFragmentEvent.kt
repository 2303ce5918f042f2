/*
 * Lists the events the profile-incomplete screen emits. Plain navigation signals are objects,
 * while ShowPassword carries the password action and ShowSupport carries the screen name and User.
 */
package com.valriza.pocketpay.profileincomplete.screen

import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.userpassword.screen.CreateUserPasswordFragment

sealed class ProfileIncompleteFragmentEvent : ScreenEvent() {
    object ShowEditProfile : ProfileIncompleteFragmentEvent()
    data class ShowPassword(val action: CreateUserPasswordFragment.UserPasswordAction) :
        ProfileIncompleteFragmentEvent()

    object ShowEmail : ProfileIncompleteFragmentEvent()
    object RememberLater : ProfileIncompleteFragmentEvent()
    object EmailVerified : ProfileIncompleteFragmentEvent()
    data class ShowSupport(val screenName: String, val user: User) : ProfileIncompleteFragmentEvent()
}
