/*
 * Use case that passes amount, phone and source straight to IRequestMoneyLink. A null phone or
 * source is forwarded as is, and RequestService then leaves it out.
 */
package com.valriza.pocketpay.requestmoney.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.keyboard.requestlink.RequestLinkResult
import com.valriza.pocketpay.requestmoney.service.IRequestMoneyLink

import java.math.BigDecimal

class RequestMoneyLinkUseCase(private val service:IRequestMoneyLink) {

    fun execute(amount:BigDecimal, phone:String?, source:String?):Result<RequestLinkResult> = service.requestMoneyLink(amount, phone, source)
}
