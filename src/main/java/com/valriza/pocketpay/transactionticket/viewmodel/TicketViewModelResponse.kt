/*
 * Outputs posted to TicketViewModel's LiveData. ShowLoader comes before each cancel or reject
 * result, which wraps the use case's Result<Boolean>.
 */
package com.valriza.pocketpay.transactionticket.viewmodel

import com.valriza.pocketpay.core.Result

sealed class TicketViewModelResponse {
    object ShowLoader : TicketViewModelResponse()
    data class CancelPaymentResponse(val res: Result<Boolean>) : TicketViewModelResponse()
    data class RejectTransactionResponse(val res: Result<Boolean>) : TicketViewModelResponse()

}
