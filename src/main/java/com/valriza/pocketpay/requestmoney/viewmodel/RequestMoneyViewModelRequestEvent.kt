/*
 * Inputs to the request-money view model: charge a user with a RequestPayment, or create a link
 * from amount, phone and source.
 */
package com.valriza.pocketpay.requestmoney.viewmodel

import com.valriza.pocketpay.api.parse.model.RequestPayment

import java.math.BigDecimal

sealed class RequestMoneyViewModelRequestEvent {
    data class RequestUser(val requestPayment: RequestPayment):RequestMoneyViewModelRequestEvent()
    data class RequestMoneyLink(val amount:BigDecimal, val phone:String?, val source:String?):RequestMoneyViewModelRequestEvent()
}
