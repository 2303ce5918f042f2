/*
 * Validates payment amounts by delegating to PaymentAmountPolicy and returning its Result
 * unchanged.
 */
package com.valriza.pocketpay.payment

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.payment.policy.PaymentAmountPolicy
import java.math.BigDecimal

class PaymentViewModelPolicy(private val paymentAmountPolicy: PaymentAmountPolicy){
    fun validateAmount(amount: BigDecimal): Result<Boolean> = paymentAmountPolicy.isValid(amount)
}
