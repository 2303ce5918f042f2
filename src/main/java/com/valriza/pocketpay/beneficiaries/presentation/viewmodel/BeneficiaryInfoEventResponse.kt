/*
 * Responses for the beneficiary info screen that mirror its requests: Nothing, the Result of a zip
 * code lookup, and ShowLoading for a loading state.
 */
package com.valriza.pocketpay.beneficiaries.presentation.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.DataFromZipCode

sealed class BeneficiaryInfoEventResponse {
    object Nothing : BeneficiaryInfoEventResponse()
    data class GetDataFromZipCode(val res: Result<DataFromZipCode>) : BeneficiaryInfoEventResponse()
    object ShowLoading : BeneficiaryInfoEventResponse()
}
