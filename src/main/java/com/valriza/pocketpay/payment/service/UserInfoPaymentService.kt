/*
 * Looks up a user by calling the getUserWithQR server function with the identifier under the qr
 * key. The raw reply goes unchanged to QRResult.parseQRResult, which builds the returned value, so
 * this class adds no parsing of its own.
 */
package com.valriza.pocketpay.payment.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.qr.QRResult
import com.valriza.pocketpay.repository.IServerConnection

class UserInfoPaymentService(private val serverConnection: IServerConnection) : IGetUserInfoForPayment{
    companion object {
        private const val FUNCTION_NAME = "getUserWithQR"
        private const val PARAM = "qr"
        private const val DEFAULT_ERROR = "No se encontró el usuario"
    }

    override fun getUserInfoForPayment(identifier: String): Result<QRResult> {
        return serverConnection.execute(
            functionName = FUNCTION_NAME,
            params = mapOf(PARAM to identifier),
            defaultErrorMessage = DEFAULT_ERROR) { data ->
            Result(QRResult.parseQRResult(data))
        }
    }
}
