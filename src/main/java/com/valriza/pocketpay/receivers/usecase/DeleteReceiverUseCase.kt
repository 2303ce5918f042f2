/*
 * Deletes a receiver through the service and, only when that result reports success, asks the
 * account manager to reload its receivers; the service result is returned unchanged.
 */
package com.valriza.pocketpay.receivers.usecase

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.receivers.service.IDeleteReceiver
import kotlin.Pair

class DeleteReceiverUseCase(private val service: IDeleteReceiver,
                            private val accountManager: IAccountManager) {
    fun execute(receiverId: String): Result<Pair<String, String>> {
        val res = service.deleteReceiver(receiverId)
        if (res.isSuccess) {
            accountManager.reloadReceivers()
        }
        return res
    }
}
