/*
 * Responses the address view model posts to observers: a loader signal, or a Result wrapping a
 * lookup or save outcome.
 */
package com.valriza.pocketpay.address.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.DataFromZipCode

sealed class AddCardAddressResponseEvent {
    /**
     * As an object, every loader emission is the same instance.
     */
    object ShowLoader : AddCardAddressResponseEvent()
    data class GetDataFromZipCode(val res: Result<DataFromZipCode>) : AddCardAddressResponseEvent()
    data class AddCardAddress(val res: Result<String>) : AddCardAddressResponseEvent()
}
