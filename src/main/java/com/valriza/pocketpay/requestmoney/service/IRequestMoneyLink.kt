/*
 * Contract for asking the server for a request link for an amount, with phone and source both
 * optional.
 */
package com.valriza.pocketpay.requestmoney.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.keyboard.requestlink.RequestLinkResult

import java.math.BigDecimal

interface IRequestMoneyLink {
    fun requestMoneyLink(amount:BigDecimal, phone:String?, source:String?):Result<RequestLinkResult>
}
