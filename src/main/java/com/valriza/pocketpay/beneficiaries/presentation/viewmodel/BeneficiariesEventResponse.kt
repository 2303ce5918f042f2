/*
 * Events BeneficiariesViewModel posts to its LiveData, one per request type, each wrapping the use
 * case Result, plus a loader event.
 */
package com.valriza.pocketpay.beneficiaries.presentation.viewmodel

import com.valriza.pocketpay.beneficiaries.model.Beneficiary
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.DataFromZipCode

sealed class BeneficiariesEventResponse {
    data class SetBeneficiaries(val res: Result<String>) : BeneficiariesEventResponse()
    data class GetBeneficiaries(val res: Result<List<Beneficiary>>) : BeneficiariesEventResponse()
    data class GetDataFromZipCode(val res: Result<DataFromZipCode>) : BeneficiariesEventResponse()
    /**
     * Posted before every request starts, so observers can show progress until the matching result
     * arrives.
     */
    object ShowLoader : BeneficiariesEventResponse()

}
