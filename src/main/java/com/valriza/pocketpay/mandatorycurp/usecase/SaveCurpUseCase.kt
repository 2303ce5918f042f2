/*
 * Validates a CURP with CurpPolicy before saving it, so invalid input never reaches the service.
 * In that case it returns a Result carrying the policy's error. After a successful save it clears
 * the current user's needCURP flag and returns the service result unchanged.
 */
package com.valriza.pocketpay.mandatorycurp.usecase

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.mandatorycurp.service.ISaveCurp
import com.valriza.pocketpay.signup.domain.policy.CurpPolicy

class SaveCurpUseCase(private val service: ISaveCurp, private val curpPolicy: CurpPolicy, private val accountManager: IAccountManager) {
    fun execute(curp: String): Result<String> {
        val validation = curpPolicy.isValid(curp)

        return if (validation.isSuccess) {
            val result = service.saveCurp(curp)

            if (result.isSuccess) {
                // The flag is cleared only on success, so a failed save leaves the requirement in
                // place.
                accountManager.currentUser.needCURP = false
            }

            result
        } else {
            Result(null, validation.error)
        }
    }
}
