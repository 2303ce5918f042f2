/*
 * Two screen events of the identity-validation tutorial: closing it, or continuing past it.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ValidateIdentityTutorialFragmentEvent : ScreenEvent() {
    object OnClickClose : ValidateIdentityTutorialFragmentEvent()
    object OnClickContinue : ValidateIdentityTutorialFragmentEvent()
}
