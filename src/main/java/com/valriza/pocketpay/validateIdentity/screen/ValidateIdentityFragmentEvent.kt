/*
 * Sealed ScreenEvent hierarchy, so a when over it can be exhaustive; every case is a stateless
 * object except PhotosAreUploaded, which carries action, electorKey and documentSelected strings.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ValidateIdentityFragmentEvent : ScreenEvent() {

    object ShowTutorial : ValidateIdentityFragmentEvent()

    object OnBack : ValidateIdentityFragmentEvent()

    object OnBackMerchant : ValidateIdentityFragmentEvent()

    object OnBackKYC : ValidateIdentityFragmentEvent()

    data class PhotosAreUploaded(
        val action: String,
        val electorKey: String,
        val documentSelected: String
    ) : ValidateIdentityFragmentEvent()
}
