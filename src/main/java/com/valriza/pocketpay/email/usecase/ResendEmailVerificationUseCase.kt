/*
 * Forwards a resend request to the injected service and returns its success result unchanged.
 */
package com.valriza.pocketpay.email.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.email.service.IResendEmail

class ResendEmailVerificationUseCase(private val service: IResendEmail) {
    fun execute(): Result<Boolean> {
        return service.resendEmailVerification()
    }
}
