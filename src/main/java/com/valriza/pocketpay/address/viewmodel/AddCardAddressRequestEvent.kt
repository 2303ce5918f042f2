/*
 * Requests the address view model accepts; the only one is a zip-code lookup.
 */
package com.valriza.pocketpay.address.viewmodel

sealed class AddCardAddressRequestEvent {
    data class GetDataFromZipCode(val zipCode: String) : AddCardAddressRequestEvent()
}
