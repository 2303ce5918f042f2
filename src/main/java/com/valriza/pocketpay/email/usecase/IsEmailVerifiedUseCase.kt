/*
 * Forwards the verification check to the injected service and returns its result unchanged.
 */
package com.valriza.pocketpay.email.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.email.service.IEmailVerified

class IsEmailVerifiedUseCase(private val service: IEmailVerified) {
    fun execute(): Result<Boolean>{
        return service.isEmailVerified()
    }
}
