/*
 * Outputs of the request-money view model: a singleton loading marker for the user request, and
 * wrappers that carry the Result of either the user request or the link request.
 */
package com.valriza.pocketpay.requestmoney.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.keyboard.requestlink.RequestLinkResult

sealed class RequestMoneyViewModelResponseEvent {
    object LoadingRequestUser:RequestMoneyViewModelResponseEvent()
    data class RequestUser(val res:Result<String>):RequestMoneyViewModelResponseEvent()
    data class RequestMoneyLinkResponse(val res:Result<RequestLinkResult>):RequestMoneyViewModelResponseEvent()
}
