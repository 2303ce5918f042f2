/*
 * Passes a CURP straight to the injected existence service and returns its Result unchanged, with
 * no checking or mapping of its own.
 */
package com.valriza.pocketpay.signup.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.ExistCurpResponse
import com.valriza.pocketpay.signup.data.service.IExistCurpService

class ExistCurpUseCase(val service: IExistCurpService) {

    suspend operator fun invoke(curp: String): Result<ExistCurpResponse> {
        return service(curp)
    }

}
