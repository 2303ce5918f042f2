/*
 * Sealed ScreenEvent hierarchy of two stateless objects, so a when over
 * ValidateIdentitySignFragmentEvent needs only these two branches.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ValidateIdentitySignFragmentEvent : ScreenEvent() {
    object SignHasUploaded : ValidateIdentitySignFragmentEvent()
    object ClickSing : ValidateIdentitySignFragmentEvent()
}
