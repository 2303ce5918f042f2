/*
 * Replies to address requests: the wrapped zip-code lookup result, the wrapped save result, and a
 * marker for a save in progress.
 */
package com.valriza.pocketpay.activateswapcard.viewmodel

import com.valriza.pocketpay.activateswapcard.SaveAddressResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.DataFromZipCode

sealed class AddressResponseEvent {
    data class GetDataFromZipCode(val res: Result<DataFromZipCode>) : AddressResponseEvent()
    data class SaveAddress(val resSaveAddress: Result<SaveAddressResponse>) : AddressResponseEvent()
    object LoadingSaveAddress : AddressResponseEvent()
}
