/*
 * Asks the service whether the account for a phone has a password, and returns the service result
 * unchanged.
 */
package com.valriza.pocketpay.userpassword.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.userpassword.service.IUserHasPassword

class UserHasPasswordUseCase(
        private val service: IUserHasPassword
) {
    fun execute(phone: String): Result<Boolean> {
        return service.userHasPassword(phone)
    }
}
