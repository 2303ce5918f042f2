/*
 * Defines the closed set of events a payment screen can emit: show a transaction preview, validate
 * or add a card, or report a failed payment.
 */
package com.valriza.pocketpay.payment.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.payment.model.TransactionInfo

sealed class PaymentFragmentEvent : ScreenEvent() {
    data class ShowPaymentPreview(
        val transactionInfo: TransactionInfo,
        val isPhone: Boolean
    ) : PaymentFragmentEvent()
    data class ShowValidateCard(val cardId: String, val last4: String) : PaymentFragmentEvent()
    object ShowAddCard : PaymentFragmentEvent()
    object PaymentFailed : PaymentFragmentEvent()
}
