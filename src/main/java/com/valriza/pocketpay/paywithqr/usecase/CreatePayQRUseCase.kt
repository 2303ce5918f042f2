/*
 * Builds a QR code bitmap for a payment. It stamps the payload with a transactional session and a
 * creation time, and encrypts its JSON with a key cut from the current session token. The
 * ciphertext is wrapped with the user identifier in an outer JSON, and that string is drawn pixel
 * by pixel in black and white. Any exception along the way is returned as an error Result rather
 * than thrown.
 */
package com.valriza.pocketpay.paywithqr.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.authorization.usecase.GetTransactionalSessionUseCase
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.paywithqr.model.PayQRData
import com.valriza.pocketpay.paywithqr.model.PayQRDataForJson

import java.util.Date

class CreatePayQRUseCase(
    private val context: Context,
    private val encryptHelper: IEncryptionAES,
    private val accountManager: IAccountManager,
    private val getTransactionalSessionUseCase: GetTransactionalSessionUseCase
) {

    fun execute(
        data: PayQRData,
        width: Int,
        height: Int,
        txToken: String
    ): Result<Bitmap> {
        try {
            // apply changes the caller's PayQRData in place, so the session and timestamp are set
            // before asJson is read below; a null deviceId is passed on as an empty string.
            data.apply {
                this.transactionalSession =
                    getTransactionalSessionUseCase.execute(this.deviceId ?: "", txToken)
                // Epoch milliseconds from the system clock.
                this.createdAt = Date().time
            }
            val payWithQRModelForJson = PayQRDataForJson(
                accountManager.currentUser.userIdentifier,
                data = getEncryptedJson(data.asJson)
            )
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The matrix is requested at the bitmap's own size, so each cell maps to exactly one
            // pixel in the loop below.
            val bitMatrix = MultiFormatWriter().encode(
                payWithQRModelForJson.asJson, BarcodeFormat.QR_CODE, width, height
            )
            // One setPixel call per pixel; for example, 300 by 300 makes 90,000 calls.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            return Result(result = bitmap)
        } catch (exception: Exception) {
            // Failures from the session lookup, the encoder, or a short session token in
            // getEncryptedJson all end here with the same fixed message.
            return Result(
                error = Error.createInternalError(
                    "No se ha podido generar el c\u00f3digo QR",
                    "createQR"
                )
            )
        }
    }

    private fun getEncryptedJson(json: String): String {
        // The "r:" prefix is stripped first; if fewer than 16 characters remain, substring throws
        // and execute returns its error Result.
        val oldSessionToken = accountManager.currentUser.sessionToken
        // The encryption key is derived from the first 16 chars of the session token, reversed
        val keyEncryptSharedPreferences =
            oldSessionToken.replace("r:", "").substring(0, 16)
        val resultEncrypt = encryptHelper.encrypt(
            json,
            keyEncryptSharedPreferences.reversed().toString(),
            context.getString(R.string.qr_encryption_key)
        )
        // A failed encryption does not stop the QR: it is built with an empty data field, and no
        // error is reported.
        return if (resultEncrypt.isSuccess) {
            // Line breaks in the encrypted output are removed before it goes into the JSON.
            resultEncrypt.result!!.replace("\n", "")
        } else {
            ""
        }
    }

}
