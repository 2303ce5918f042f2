/*
 * Requests the beneficiaries screen passes to BeneficiariesViewModel.postEvent: load the saved
 * list, save a new list, or look up zip code data.
 */
package com.valriza.pocketpay.beneficiaries.presentation.viewmodel

import com.valriza.pocketpay.beneficiaries.model.Beneficiary

sealed class BeneficiariesEventRequest {
    object GetBeneficiaries : BeneficiariesEventRequest()
    data class GetDataFromZipCode(val zipCode: String) : BeneficiariesEventRequest()
    data class SetBeneficiaries(val beneficiaries: List<Beneficiary>) : BeneficiariesEventRequest()

}
