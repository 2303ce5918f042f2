/*
 * Checks a forgotten-password link token for a phone through the service and returns the service
 * result without changes.
 */
package com.valriza.pocketpay.userpassword.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.userpassword.service.IValidateForgottenPasswordLink

class ValidateForgottenPasswordLinkUseCase (
        private val service: IValidateForgottenPasswordLink
        ) {

    fun execute(phone: String, token: String): Result<String> {
        return service.validateToken(phone, token)
    }
}
