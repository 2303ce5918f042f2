/*
 * Declares a suspending, invokable CURP validation that returns its response wrapped in Result.
 */
package com.valriza.pocketpay.signup.data.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.ValidateCurpResponse

interface IValidateCurp {
    suspend operator fun invoke(curp: String): Result<ValidateCurpResponse>
}
