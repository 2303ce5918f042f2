/*
 * Forwards the transactional token request to the service and returns its Result unchanged.
 */
package com.valriza.pocketpay.authorization.usecase

import com.valriza.pocketpay.authorization.service.ITxTokenService
import com.valriza.pocketpay.core.Result

class GetTransactionalTokenUseCase(
    private val service: ITxTokenService
) {
    fun execute(): Result<String> {
        return service.getTransactionalToken()
    }
}
