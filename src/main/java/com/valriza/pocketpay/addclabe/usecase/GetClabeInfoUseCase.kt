/*
 * Validates a clabe with the policy and, only when validation reports no error, asks the info
 * service about the clabe's first three characters. A failed validation returns a Result with null
 * data and the policy's error, and the service is not called.
 */
package com.valriza.pocketpay.addclabe.usecase

import com.valriza.pocketpay.addclabe.ClabeInfoResponse
import com.valriza.pocketpay.addclabe.policy.ClabeInfoPolicy
import com.valriza.pocketpay.addclabe.services.IInfoClabeService
import com.valriza.pocketpay.core.Result

class GetClabeInfoUseCase(private val infoClabeService: IInfoClabeService,
                          private val clabeInfoPolicy: ClabeInfoPolicy) {

    fun execute(clabe: String): Result<ClabeInfoResponse> {
        val clabeValidationResult = clabeInfoPolicy.isValid(clabe)
        if (clabeValidationResult.hasError) {
            return Result(
                null, clabeValidationResult.error
            )
        }

        return infoClabeService.getClabeInfo(truncateClabeForRequest(clabe))
    }

    fun truncateClabeForRequest(clabe: String): String {
        // Keeps the first three characters, so "012345" becomes "012".
        return clabe.substring(0,3)
    }

}
