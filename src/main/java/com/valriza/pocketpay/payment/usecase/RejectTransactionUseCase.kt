/*
 * Passes a transaction id to the payment service for rejection and returns the service's Boolean
 * result as it is.
 */
package com.valriza.pocketpay.payment.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.payment.service.IPaymentService

class RejectTransactionUseCase (
    private val service: IPaymentService
){
    fun execute(transactionId : String): Result<Boolean>{
        return service.rejectTransaction(transactionId)
    }
}
