/*
 * Requests from the payment preview screen; its only case asks to run a payment.
 */
package com.valriza.pocketpay.payment.viewmodel

import com.valriza.pocketpay.payment.model.TransactionInfo

sealed class PaymentPreviewEventRequest {
    data class ExecutePayToAny(val info: TransactionInfo): PaymentPreviewEventRequest()
}
