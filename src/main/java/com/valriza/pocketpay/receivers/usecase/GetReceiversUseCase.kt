/*
 * Fetches the receiver list by passing straight through to the service and returning its result
 * untouched.
 */
package com.valriza.pocketpay.receivers.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.receivers.model.Receiver
import com.valriza.pocketpay.receivers.service.IGetReceivers

class GetReceiversUseCase(private val service: IGetReceivers) {
    fun execute(): Result<List<Receiver>> {
        return service.getReceivers()
    }
}
