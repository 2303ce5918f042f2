package com.valriza.pocketpay.payment.viewmodel

import com.valriza.pocketpay.api.parse.model.PaymentFeeParam
import java.math.BigDecimal

/*
 Defines the events that the ViewModel can handle.
 Events model user actions, such as changing the amount or requesting a payment fee.
 */
sealed class PaymentViewModelEvents {

    /**
     * A plain class rather than a data class, so two events with equal amounts never compare
     * equal.
     */
    class AmountChangeEvent(val amount: BigDecimal): PaymentViewModelEvents()
    class FetchFeeEvent(val paymentFeeParam: PaymentFeeParam): PaymentViewModelEvents()
}
