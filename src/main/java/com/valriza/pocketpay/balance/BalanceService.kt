/*
 * Fetches the account balance by calling the server function named getBalance with no parameters
 * and converting the response through parseResult.
 */
package com.valriza.pocketpay.balance

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

import java.math.BigDecimal
import java.util.HashMap

class BalanceService(private val serverConnection: IServerConnection) :
    IBalanceService {

    override fun getBalance(): Result<BigDecimal> = serverConnection.execute(
        functionName = BalanceFunction,
        params = null,
        defaultErrorMessage = DefaultError,
        handler = { Result(parseResult(it), null) })

    /**
     * Casts the response to a HashMap, so a non-map response throws. A missing, null or empty
     * balance gives zero: {"balance": "12.50"} yields 12.50, {} yields 0.
     */
    private fun parseResult(any: Any?): BigDecimal {
        val map = any as HashMap<*, *>
        return map
            .get("balance")
            ?.toString()
            ?.takeIf { it.isNotEmpty() }
            ?.let { BigDecimal(it) } ?: BigDecimal.ZERO
    }

    companion object {
        const val BalanceFunction = "getBalance"
        const val DefaultError = "Unable to load balance"
    }
}
