/*
 * Requests the QR payment screen sends to PayWithQRViewModel.postEvent; only CreateQR carries
 * data: the payload, bitmap size and token.
 */
package com.valriza.pocketpay.paywithqr.viewmodel

import com.valriza.pocketpay.paywithqr.model.PayQRData

sealed class PayWithQRRequest {
    data class CreateQR(
        val data: PayQRData,
        val width: Int,
        val height: Int,
        val txToken: String
    ) : PayWithQRRequest()

    object GetTransactionalToken : PayWithQRRequest()
    object ReloadCards : PayWithQRRequest()
}
