/*
 * Contract for a source that returns the account balance wrapped in a Result.
 */
package com.valriza.pocketpay.balance

import com.valriza.pocketpay.core.Result

import java.math.BigDecimal

interface IBalanceService {

    fun getBalance(): Result<BigDecimal>

}
