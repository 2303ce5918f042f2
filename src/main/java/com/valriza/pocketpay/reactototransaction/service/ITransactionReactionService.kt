/*
 * Contract for sending one emoji reaction about a transaction.
 */
package com.valriza.pocketpay.reactototransaction.service

interface ITransactionReactionService {

    fun sendReactionToPaymentEvent(
        transactionId: String,
        emoji: CharSequence
    )
}
