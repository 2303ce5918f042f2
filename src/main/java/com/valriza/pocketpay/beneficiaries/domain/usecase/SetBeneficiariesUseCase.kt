/*
 * Checks that the beneficiaries' percentages add up to exactly 100 before saving them through the
 * service. On a successful save it marks the current user as having beneficiaries. The check runs
 * first, so an invalid list never reaches the service: shares of 60 and 30 sum to 90 and return an
 * internal error.
 */
package com.valriza.pocketpay.beneficiaries.domain.usecase

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.beneficiaries.data.network.ISetBeneficiaries
import com.valriza.pocketpay.beneficiaries.model.Beneficiary
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result

class SetBeneficiariesUseCase(
    private val service: ISetBeneficiaries,
    private val accountManager: IAccountManager
) {

    fun execute(beneficiaries: List<Beneficiary>): Result<String> {
        var percentage = 0
        beneficiaries.forEach { beneficiary ->
            percentage += beneficiary.percentage
        }
        // An empty list sums to 0 and is rejected here as well.
        if (percentage != 100) {
            val error = Error.createInternalError("El porcentaje total no puede ser difernete del 100%", "SetBeneficiariesUseCase")
            return Result(error = error)
        }
        val result = service.setBeneficiaries(beneficiaries)
        // The user flag is set only on success, so a failed save leaves it unchanged.
        if (result.isSuccess) {
            accountManager.currentUser.hasBeneficiaries = true
        }
        return result
    }
}
