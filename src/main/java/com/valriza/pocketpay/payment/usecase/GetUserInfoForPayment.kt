/*
 * Looks up the payment details for an identifier through the injected service and returns them
 * unchanged as a QRResult.
 */
package com.valriza.pocketpay.payment.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.payment.service.IGetUserInfoForPayment
import com.valriza.pocketpay.qr.QRResult

class GetUserInfoForPayment(
    private val service : IGetUserInfoForPayment
){
    fun execute(identifier : String): Result<QRResult>{
        return service.getUserInfoForPayment(identifier)
    }
}
