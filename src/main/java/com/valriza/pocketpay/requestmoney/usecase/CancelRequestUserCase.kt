/*
 * Use case that forwards a cancel to ICancelRequest and returns its Result unchanged.
 */
package com.valriza.pocketpay.requestmoney.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.requestmoney.service.ICancelRequest

class CancelRequestUserCase(private val service: ICancelRequest) {
    fun execute(transactionId: String):Result<Boolean> = service.cancelRequest(transactionId)
}
