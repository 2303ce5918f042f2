/*
 * Fetches the transactional id from the service and, only on success, saves it in PaymentSecurity;
 * the same Result is returned either way, and errors pass through unsaved.
 */
package com.valriza.pocketpay.authorization.usecase

import com.valriza.pocketpay.authorization.service.ITxTokenService
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.payment.security.PaymentSecurity

class GetTransactionalIdUseCase(
    private val paymentSecurity: PaymentSecurity,
    private val service: ITxTokenService
) {
    fun execute(): Result<String> {
        val transactionalId = service.getTransactionalId()
        return if (transactionalId.hasError) {
            transactionalId
        } else {
            paymentSecurity.saveTransactionalId(transactionalId.result as String)
            transactionalId
        }
    }
}
