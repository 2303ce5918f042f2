/*
 * Passes a reaction request unchanged to the injected service, so callers depend only on the
 * service interface.
 */
package com.valriza.pocketpay.reactototransaction.usecase

import com.valriza.pocketpay.reactototransaction.service.ITransactionReactionService

class ReactToTransactionUseCase (private val service: ITransactionReactionService){

        fun execute(transactionId: String, emoji: CharSequence) {
            service.sendReactionToPaymentEvent(transactionId, emoji)
        }
}
