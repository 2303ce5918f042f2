/*
 * Defines the events the address step posts; OnAddressSaved is the only one, held as a singleton.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ValidateIdentityAddressFragmentEvent : ScreenEvent() {
    object OnAddressSaved : ValidateIdentityAddressFragmentEvent()
}
