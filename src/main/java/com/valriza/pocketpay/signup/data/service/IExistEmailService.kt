/*
 * Declares a suspending, invokable check of whether an email exists, with the response wrapped in
 * Result.
 */
package com.valriza.pocketpay.signup.data.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.ExistEmailResponse

interface IExistEmailService {
    suspend operator fun invoke(email: String): Result<ExistEmailResponse>
}
