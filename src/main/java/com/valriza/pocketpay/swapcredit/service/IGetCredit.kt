/*
 * Contract for fetching a SwapCredit, optionally scoped by a token.
 */
package com.valriza.pocketpay.swapcredit.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcredit.SwapCredit

interface IGetCredit {
    fun getCredit(token: String? = null): Result<SwapCredit>
}
