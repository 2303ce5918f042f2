/*
 * Declares a suspending, invokable check of whether a CURP exists, wrapping the response in
 * Result.
 */
package com.valriza.pocketpay.signup.data.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.ExistCurpResponse

interface IExistCurpService {
    suspend operator fun invoke(curp: String): Result<ExistCurpResponse>
}
