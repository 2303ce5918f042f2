/*
 * Forwards a reset-password request for a phone to the service and returns its result unchanged.
 */
package com.valriza.pocketpay.userpassword.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.userpassword.service.IRequestResetPassword

class RequestResetPasswordUseCase(
        private val service: IRequestResetPassword
) {

    fun execute(phone: String): Result<String> {

        return service.requestResetPassword(phone)
    }
}
