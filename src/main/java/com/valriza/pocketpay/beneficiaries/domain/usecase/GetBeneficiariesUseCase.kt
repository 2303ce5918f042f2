/*
 * Passes the beneficiaries service call straight through, so callers get its Result (the
 * beneficiary list or the service's error) unchanged.
 */
package com.valriza.pocketpay.beneficiaries.domain.usecase

import com.valriza.pocketpay.beneficiaries.data.network.IGetBeneficiaries
import com.valriza.pocketpay.beneficiaries.model.Beneficiary
import com.valriza.pocketpay.core.Result

class GetBeneficiariesUseCase(private val service: IGetBeneficiaries) {

    fun execute(): Result<List<Beneficiary>> = service.getBeneficiaries()
}
