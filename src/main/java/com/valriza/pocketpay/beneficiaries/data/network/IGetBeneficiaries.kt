/*
 * Contract for reading the stored beneficiaries, which BeneficiariesNetwork implements.
 */
package com.valriza.pocketpay.beneficiaries.data.network

import com.valriza.pocketpay.beneficiaries.model.Beneficiary
import com.valriza.pocketpay.core.Result

interface IGetBeneficiaries {

    fun getBeneficiaries(): Result<List<Beneficiary>>
}
