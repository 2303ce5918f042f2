/*
 * Events PayWithQRViewModel posts back: QR or token outcomes wrapped in Result, two loader
 * signals, and a notice that cards reloaded.
 */
package com.valriza.pocketpay.paywithqr.viewmodel

import android.graphics.Bitmap

import com.valriza.pocketpay.core.Result

sealed class PayWithQRResponse {
    data class CreateQRResponse(val qrResult: Result<Bitmap>) : PayWithQRResponse()
    data class GetTransactionalTokenResponse(val tokenRes: Result<String>) : PayWithQRResponse()
    object ShowQRLoader : PayWithQRResponse()
    object ShowLoader : PayWithQRResponse()
    object CardsLoaded : PayWithQRResponse()
}
