/*
 * Sends a reaction by putting the transaction id and emoji into a parameter map and calling a
 * named remote function through the server connection.
 */
package com.valriza.pocketpay.reactototransaction.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class TransactionReactionService(private val serverConnection: IServerConnection) :
    ITransactionReactionService {
    override fun sendReactionToPaymentEvent(transactionId: String, emoji: CharSequence) {
        val data = mapOf(
            PARAM_TRANSACTION_ID to transactionId,
            PARAM_REACTION to emoji
        )

        // The method returns Unit, so nothing about the call's outcome reaches the caller.
        serverConnection.execute(FUNCTION_NAME, data, DEFAULT_ERROR) {
            Result(it)
        }
    }

    companion object {

        private const val FUNCTION_NAME = "reactionToPayment"
        private const val PARAM_TRANSACTION_ID = "transactionId"
        private const val PARAM_REACTION = "reaction"
        private const val DEFAULT_ERROR = "No se ha podido reaccionar"
    }
}
