/*
 * Contract for cancelling a pending request by its transaction id.
 */
package com.valriza.pocketpay.requestmoney.service

import com.valriza.pocketpay.core.Result

interface ICancelRequest {
    fun cancelRequest(transactionId:String):Result<Boolean>
}
