/*
 * Requests the address screen can send: look up data for a zip code, or save an address.
 */
package com.valriza.pocketpay.activateswapcard.viewmodel

import com.valriza.pocketpay.user.model.UserAddress

sealed class AddressRequestEvent {
    data class GetDataFromZipCode(val zipCode: String) : AddressRequestEvent()
    data class SaveAddress(val address: UserAddress) : AddressRequestEvent()
}
