/*
 * Events the preview view model posts: first a loader signal, then the payment result together
 * with its happy-moment flag.
 */
package com.valriza.pocketpay.payment.viewmodel

import com.valriza.pocketpay.api.parse.model.Transaction
import com.valriza.pocketpay.core.Result

sealed class PaymentPreviewEventResponse {
    object ShowLoader: PaymentPreviewEventResponse()
    data class PayToAnyResult(
        val resultPayment: Result<Transaction>,
        val isHappyMoment: Boolean
    ): PaymentPreviewEventResponse()
}
