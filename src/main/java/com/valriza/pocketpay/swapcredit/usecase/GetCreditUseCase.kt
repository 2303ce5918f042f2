/*
 * Forwards a credit lookup to IGetCredit unchanged; leaving out the token passes null, which makes
 * the service send no parameters.
 */
package com.valriza.pocketpay.swapcredit.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcredit.SwapCredit
import com.valriza.pocketpay.swapcredit.service.IGetCredit

class GetCreditUseCase(private val service: IGetCredit) {

    fun execute(token: String? = null): Result<SwapCredit>  {
        return service.getCredit(token)
    }
}
