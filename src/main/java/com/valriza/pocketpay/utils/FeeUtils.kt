/*
 * Turns a BigDecimal fee and an optional promo amount into user-facing text. It also decides
 * whether the promo cancels the fee. The functions are independent static helpers that share only
 * the money formatters in FormatUtils.
 */
package com.valriza.pocketpay.utils

import android.content.Context
import com.valriza.pocketpay.R
import java.math.BigDecimal

class FeeUtils {

    companion object {
        @JvmStatic
        fun getFeeText(fee: BigDecimal, context: Context): String {
            // compareTo is used rather than equals because it ignores scale, so 0.00 counts as no
            // fee. With equals, 0.00 would be formatted as a fee of "0.00".
            val feeText = if (fee.compareTo(BigDecimal.ZERO) == 0) {
                context.getString(R.string.no_fee)
            } else {
                context.getString(
                    R.string.fee_value,
                    FormatUtils.formatMoneyWOSign(fee)
                )
            }
            return feeText
        }

        @JvmStatic
        fun promoCoversFee(fee: BigDecimal, promo: BigDecimal): Boolean {
            val newFee = fee.subtract(promo)
            // A promo equal to or larger than the fee covers it. For example, fee 10 and promo 10
            // give 0, which returns true.
            return newFee <= BigDecimal.ZERO
        }

        @JvmStatic
        fun getMessageForFee(context: Context): String {
            return context.getString(R.string.no_fee)
        }

        @JvmStatic
        fun getMessageFeeForPromo(fee: BigDecimal, promo: BigDecimal, context: Context): String {
            val newFee = fee.subtract(promo)
            // The text is fixed Spanish, not taken from resources. When the promo exceeds the fee,
            // newFee is negative and is printed as such. For example, fee 10 and promo 15 print
            // -5.
            return "Pagarás: ${FormatUtils.formatMoney(newFee)} =\nComisión  ${FormatUtils.formatMoney(fee)} - Promo ${
                FormatUtils.formatMoney(
                    promo
                )
            }"
        }
    }
}
