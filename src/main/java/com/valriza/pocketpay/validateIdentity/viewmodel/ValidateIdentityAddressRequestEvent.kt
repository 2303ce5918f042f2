/*
 * Requests the address screen sends its view model: store a user address, or look up data for a
 * zip code.
 */
package com.valriza.pocketpay.validateIdentity.viewmodel

import com.valriza.pocketpay.user.model.UserAddress

sealed class ValidateIdentityAddressRequestEvent {
    data class SaveAddress(val address: UserAddress) : ValidateIdentityAddressRequestEvent()
    data class GetDataFromZipCode(val zipCode: String): ValidateIdentityAddressRequestEvent()
}
