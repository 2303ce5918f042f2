/*
 * Gets the payer fee for a payment from the fee service, and skips the service entirely when the
 * amount is not positive.
 */
package com.valriza.pocketpay.payment.usecase

import com.valriza.pocketpay.api.parse.model.PaymentFeeParam
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.payment.service.IFeeService

import java.math.BigDecimal

class FeeFetcherUseCase(private val feeService: IFeeService) {
    fun fetchFee(
        feeParam: PaymentFeeParam
    ): Result<BigDecimal> {
        // An amount of 0 or below returns a fee of zero without calling the service.
        if (feeParam.Amount <= 0F) return Result(BigDecimal.ZERO)

        return feeService.fetFee(feeParam)
    }
}
