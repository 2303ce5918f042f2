/*
 * Lists the password screen's two outcomes, changed or created, as singleton ScreenEvent
 * subclasses.
 */
package com.valriza.pocketpay.userpassword.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class CreateUserPasswordFragmentEvent : ScreenEvent() {

    object PasswordHasBeenChanged : CreateUserPasswordFragmentEvent()

    object PasswordHasBeenCreated : CreateUserPasswordFragmentEvent()

}
