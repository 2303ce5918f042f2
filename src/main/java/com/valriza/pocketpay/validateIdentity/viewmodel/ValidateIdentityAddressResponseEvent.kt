/*
 * Responses the address view model posts to observers; the two data events each carry the Result
 * of a zip-code lookup or an address save.
 */
package com.valriza.pocketpay.validateIdentity.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.DataFromZipCode

sealed class ValidateIdentityAddressResponseEvent {
    data class GetDataFromZipCode(val res: Result<DataFromZipCode>): ValidateIdentityAddressResponseEvent()
    data class AddressSaved(val res: Result<Boolean>): ValidateIdentityAddressResponseEvent()
    /**
     * Has no payload and is posted before each request starts, so the screen can show progress
     * until a result event arrives.
     */
    object ShowLoading: ValidateIdentityAddressResponseEvent()
}
