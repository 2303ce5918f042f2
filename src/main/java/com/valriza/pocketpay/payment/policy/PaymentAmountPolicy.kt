/*
 * Checks a payment amount against a configured range. It returns either a success Result carrying
 * true, or a Result holding a coded Error whose message is built from the Context's string
 * resources.
 */
package com.valriza.pocketpay.payment.policy

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.utils.FormatUtils
import java.math.BigDecimal

class PaymentAmountPolicy(
    private val minAmount: BigDecimal,
    private val maxAmount: BigDecimal,
    private val context: Context
) {

    companion object {
        const val MIN_AMOUNT_ERROR_CODE= "MIN_AMOUNT_ERROR_CODE"
        const val MAX_AMOUNT_ERROR_CODE = "MAX_AMOUNT_ERROR_CODE"
    }

    /**
     * The lower bound is inclusive and the upper bound exclusive. With min 10 and max 5000, an
     * amount of 10 passes, 4999.99 passes, and 5000 fails with MAX_AMOUNT_ERROR_CODE.
     */
    fun isValid(amount: BigDecimal): Result<Boolean> {
        if (amount < minAmount) {
            return Result(
                error = Error(
                    code = MIN_AMOUNT_ERROR_CODE,
                    message = context.getString(R.string.minimum_amount_to_send, minAmount.toInt())
                )
            )
        } else if (amount >= maxAmount) {
            return Result(
                error = Error(
                    code = MAX_AMOUNT_ERROR_CODE,
                    message = context.getString(
                        R.string.max_amount_to_send,
                        FormatUtils.formatMoney(maxAmount)
                    )
                )
            )
        }
        return Result(true)
    }
}
