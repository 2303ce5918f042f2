/*
 * Sealed pair of start choices as ScreenEvents: ValidateIdentityFlow carries the boolean
 * isForRequestSwapCard, while KYCFlow is a stateless singleton.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ValidateIdentityStartDestinationEvent : ScreenEvent() {

    data class ValidateIdentityFlow(val isForRequestSwapCard: Boolean) :
        ValidateIdentityStartDestinationEvent()

    object KYCFlow : ValidateIdentityStartDestinationEvent()
}
