/*
 * Passes an email straight to the injected existence service and returns its Result unchanged,
 * with no checking or mapping of its own.
 */
package com.valriza.pocketpay.signup.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.ExistEmailResponse
import com.valriza.pocketpay.signup.data.service.IExistEmailService

class ExistEmailUseCase(val service: IExistEmailService) {

    suspend operator fun invoke(email: String): Result<ExistEmailResponse> {
        return service(email)
    }

}
