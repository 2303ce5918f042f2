/*
 * Defines the two outcomes a payment preview screen can report: success, carrying the
 * UserTransaction and a happy-moment flag, or a payment error.
 */
package com.valriza.pocketpay.payment.screen

import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class PaymentPreviewFragmentEvent : ScreenEvent() {
    data class PaymentSuccess(
        val userTransaction: UserTransaction,
        val isHappyMoment: Boolean
    ) : PaymentPreviewFragmentEvent()
    object OnPaymentError : PaymentPreviewFragmentEvent()
}
