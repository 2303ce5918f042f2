/*
 * Splits a selected credit amount into equal monthly installments, adds a percentage fee to each
 * installment, and returns installment, fee and their sum together. Negative amounts, non-positive
 * month counts or fees outside 0 to 1 yield all zeros.
 */
package com.valriza.pocketpay.swapcredit

import java.math.BigDecimal
import java.math.RoundingMode

class CreditAmountsCalculator {

    companion object {
        fun calculateAmounts(amountSelected: BigDecimal,
                             months: Int,
                             feePercent: Float): CreditAmounts {

            if (months <= 0 || amountSelected < BigDecimal.valueOf(0) || feePercent !in 0.0..1.0)
                return CreditAmounts(
                    BigDecimal.valueOf(0),
                    BigDecimal.valueOf(0),
                    BigDecimal.valueOf(0)
                )
            val perMonth = amountSelected.divide(
                months.toBigDecimal(),
                2,
                RoundingMode.DOWN)
            // Going through toString keeps the float's short decimal form, such as 0.05, rather
            // than its binary expansion. For example, 100 over 3 months gives 33.33 rounded down,
            // a fee of 1.6665 rounded to 1.67, and a total of 35.00.
            val fee = (perMonth * feePercent.toString().toBigDecimal()).setScale(2, BigDecimal.ROUND_HALF_UP)
            return CreditAmounts(perMonth, fee, perMonth + fee)
        }
    }

    data class CreditAmounts(val perMonth: BigDecimal, val fee: BigDecimal, val total: BigDecimal)
}
