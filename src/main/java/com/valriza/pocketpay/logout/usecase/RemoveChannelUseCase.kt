/*
 * Thin use case that forwards logout to the injected IRemoveChannel and returns its Result
 * unchanged.
 */
package com.valriza.pocketpay.logout.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.logout.service.IRemoveChannel

class RemoveChannelUseCase(private val service: IRemoveChannel) {
    fun execute(): Result<Boolean> = service.removeChannel()
}
