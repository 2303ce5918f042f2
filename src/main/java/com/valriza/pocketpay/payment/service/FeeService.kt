/*
 * Fetches the fee for a payment. fetFee maps the receiver, amount and card fields of a
 * PaymentFeeParam to named parameters, calls the getPaymentFee server function through the
 * injected connection, and wraps the reply as a BigDecimal.
 */
package com.valriza.pocketpay.payment.service

import com.valriza.pocketpay.api.parse.model.PaymentFeeParam
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import java.math.BigDecimal

class FeeService(private val serverConnection: IServerConnection): IFeeService {

    companion object {
        private const val PAYMENT_FEE_FUNCTION = "getPaymentFee"
        private const val DEFAULT_ERROR_MESSAGE = "Ocurrió un error al consultar la comisión"
        private const val PARAM_RECEIVER_ID = "receiverId"
        private const val PARAM_AMOUNT = "amount"
        private const val PARAM_CARD_BRAND = "cardBrand"
        private const val PARAM_CARD_BANK = "cardBank"
        private const val PARAM_CARD_TYPE = "cardType"
    }

    override fun fetFee(feeParam: PaymentFeeParam): Result<BigDecimal> {
        val params = mapOf(
            PARAM_RECEIVER_ID to feeParam.ReceiverId,
            PARAM_AMOUNT to feeParam.Amount,
            PARAM_CARD_BRAND to feeParam.CardBrand,
            PARAM_CARD_BANK to feeParam.CardBank,
            PARAM_CARD_TYPE to feeParam.CardType
        )
        // The reply goes through its string form, so a reply such as 12.5 becomes exactly
        // BigDecimal 12.5. Text that is not a number makes the BigDecimal constructor throw
        // NumberFormatException.
        return serverConnection.execute(
            functionName = PAYMENT_FEE_FUNCTION,
            params = params,
            defaultErrorMessage = DEFAULT_ERROR_MESSAGE
        ) { result ->
            Result(BigDecimal(result.toString()))
        }
    }
}
