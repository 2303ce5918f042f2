/*
 * Wraps one authorization call: execute passes the string to the injected service's tAuthorize and
 * returns its Result unchanged, so any InterruptedException it throws reaches the caller.
 */
package com.valriza.pocketpay.authorization.usecase

import com.valriza.pocketpay.authorization.service.IAuthorizationService
import com.valriza.pocketpay.core.Result

class TAuthorizationUseCase (private val service: IAuthorizationService) {
    @Throws(InterruptedException::class)
    fun execute(t: String): Result<Boolean> {
        return service.tAuthorize(t)
    }
}
