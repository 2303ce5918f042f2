package com.valriza.pocketpay.payment.viewmodel

import com.valriza.pocketpay.api.parse.model.PaymentFeeParam
import com.valriza.pocketpay.core.Result
import java.math.BigDecimal

/*
 Defines the possible results emitted by the ViewModel after handling an event.
 They represent state changes or UI updates based on the processed data.
 */
sealed class PaymentViewModelResults {
    /**
     * Not a data class, so instances compare by identity, unlike ResultFee.
     */
    class AmountChangeResult(val result: Result<Boolean>): PaymentViewModelResults()
    data class ResultFee(val resultFee: Result<BigDecimal>): PaymentViewModelResults()

    /**
     * A singleton with no payload, so every emission is the same instance.
     */
    object ShowLoader: PaymentViewModelResults()

    data class FetchingFee(val paymentFeeParam: PaymentFeeParam): PaymentViewModelResults()

}
