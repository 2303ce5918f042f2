/*
 * Requests for the beneficiary info screen: Nothing, or a lookup of data by zip code.
 */
package com.valriza.pocketpay.beneficiaries.presentation.viewmodel

sealed class BeneficiaryInfoEventRequest {
    object Nothing : BeneficiaryInfoEventRequest()
    data class GetDataFromZipCode(val zipCode: String) : BeneficiaryInfoEventRequest()
}
