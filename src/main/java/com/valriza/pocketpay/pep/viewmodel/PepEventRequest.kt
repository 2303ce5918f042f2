/*
 * Commands a caller hands to PepViewModel.postEvent: fetch info, pay a transaction, or validate a
 * card or CLABE value.
 */
package com.valriza.pocketpay.pep.viewmodel

import com.valriza.pocketpay.payment.model.TransactionInfo

sealed class PepEventRequest {
    object GetPepInfo : PepEventRequest()
    data class PayToPep(val transactionInfo: TransactionInfo) : PepEventRequest()
    data class IsValidCard(val cardClabe: String) : PepEventRequest()
}
