/*
 * Contract for saving a list of beneficiaries, which BeneficiariesNetwork implements and which
 * returns a string result.
 */
package com.valriza.pocketpay.beneficiaries.data.network

import com.valriza.pocketpay.beneficiaries.model.Beneficiary
import com.valriza.pocketpay.core.Result

interface ISetBeneficiaries {

    fun setBeneficiaries(beneficiaries: List<Beneficiary>): Result<String>
}
