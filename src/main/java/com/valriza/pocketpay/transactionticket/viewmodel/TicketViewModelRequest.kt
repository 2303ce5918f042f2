/*
 * Inputs to TicketViewModel.postRequest. Each subclass selects one use case and carries the ids it
 * needs.
 */
package com.valriza.pocketpay.transactionticket.viewmodel

sealed class TicketViewModelRequest {
    data class CancelPayment(val chargeId: String) : TicketViewModelRequest()
    data class ReactToTransaction(val transactionId: String, val emoji: CharSequence) : TicketViewModelRequest()
    data class RejectTransaction(val transactionId: String) : TicketViewModelRequest()
}
