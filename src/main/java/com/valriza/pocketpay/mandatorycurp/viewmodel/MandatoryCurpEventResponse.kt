/*
 * Defines the CURP screen's responses: Loading, which carries no data, or a Result from
 * ValidateCurp (Boolean) or from GetInformation (ValidateCurpResponse).
 */
package com.valriza.pocketpay.mandatorycurp.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.ValidateCurpResponse

sealed class MandatoryCurpEventResponse{
    object Loading : MandatoryCurpEventResponse()
    data class ValidateCurp(val res: Result<Boolean>) : MandatoryCurpEventResponse()
    data class GetInformation(val res: Result<ValidateCurpResponse>) : MandatoryCurpEventResponse()
}
