/*
 * Contract for turning an identifier string into a QRResult wrapped in Result.
 */
package com.valriza.pocketpay.payment.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.qr.QRResult

interface IGetUserInfoForPayment {
    fun getUserInfoForPayment(identifier: String): Result<QRResult>
}
