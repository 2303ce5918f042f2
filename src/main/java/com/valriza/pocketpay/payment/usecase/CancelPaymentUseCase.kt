/*
 * Forwards a charge id to the payment service for cancellation and returns the service's Boolean
 * result unchanged.
 */
package com.valriza.pocketpay.payment.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.payment.service.IPaymentService

class CancelPaymentUseCase (
    private val service: IPaymentService
){
    fun execute(chargeId: String): Result<Boolean>{
        return service.cancelPayment(chargeId)
    }
}
