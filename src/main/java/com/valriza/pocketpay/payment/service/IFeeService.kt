/*
 * Contract for looking up a payment's fee as a BigDecimal in a Result.
 */
package com.valriza.pocketpay.payment.service

import com.valriza.pocketpay.api.parse.model.PaymentFeeParam
import com.valriza.pocketpay.core.Result
import java.math.BigDecimal

interface IFeeService{
    fun fetFee(feeParam: PaymentFeeParam) : Result<BigDecimal>
}
