/*
 * Validates a CURP locally with CurpPolicy first and calls the remote validation service only when
 * the policy succeeds. Otherwise it returns the policy's error with null data, so malformed input
 * never reaches the service.
 */
package com.valriza.pocketpay.signup.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.ValidateCurpResponse
import com.valriza.pocketpay.signup.data.service.IValidateCurp
import com.valriza.pocketpay.signup.domain.policy.CurpPolicy

class ValidateCurpUseCase(private val service: IValidateCurp, private val curpPolicy: CurpPolicy) {

    suspend operator fun invoke(curp: String): Result<ValidateCurpResponse> {
        val valid = curpPolicy.isValid(curp)
        return when (valid.isSuccess) {
            true -> service(curp)
            false -> Result(null, valid.error)
        }
    }

}
