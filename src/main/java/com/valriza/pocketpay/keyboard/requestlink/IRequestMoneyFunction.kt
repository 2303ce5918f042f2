/*
 * Contract for creating a money-request link from an amount, phone number and source string.
 */
package com.valriza.pocketpay.keyboard.requestlink

import com.valriza.pocketpay.core.Result
import java.math.BigDecimal

interface IRequestMoneyFunction {
    fun createRequestLink(amount: BigDecimal, phone: String, source: String): Result<RequestLinkResult?>
}
