/*
 * Defines the closed set of ScreenEvent singletons Close, Next and FinishValidation; the sealed
 * parent makes a when over them exhaustive.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ValidateIdentityExplanationFragmentEvent: ScreenEvent() {
    object Close : ValidateIdentityExplanationFragmentEvent()
    object Next : ValidateIdentityExplanationFragmentEvent()
    object FinishValidation : ValidateIdentityExplanationFragmentEvent()
}
