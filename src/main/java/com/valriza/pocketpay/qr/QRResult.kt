/*
 * Turns an untyped QR scan payload into a QRResult. A null or non-HashMap input yields an invalid
 * result. Otherwise the known keys are copied into a UserThird, the amount is parsed as a
 * BigDecimal with a zero fallback, and the optional redirect URI and extra info are read. The
 * result is valid only if userId gave a non-blank Identifier. Any exception during parsing also
 * yields an invalid result.
 */
package com.valriza.pocketpay.qr

import android.net.Uri
import com.valriza.pocketpay.api.parse.model.UserThird
import java.math.BigDecimal

class QRResult(val isValid: Boolean, val userThird: UserThird? = null, val redirectPage: Uri? = null, val qrExtraInfo: QRExtraInfo?= null) {
    companion object {
        @JvmStatic
        fun parseQRResult(any: Any?): QRResult {
            if (any == null) {
                return QRResult(false)
            }
            if (any !is HashMap<*, *>) {
                return QRResult(false)
            }
            try {
                // Unchecked cast: the key types are not verified.
                val map = any as HashMap<String, Any?>

                val userThird = UserThird()
                // Defaults to Uri.EMPTY, so a valid result always carries a non-null redirectPage.
                var redirectPage: Uri = Uri.EMPTY

                if (map.containsKey("userId")) {
                    userThird.Identifier = map["userId"].toString()
                }
                // This value is always overwritten by the first and last name join below.
                if (map.containsKey("userId")) {
                    userThird.DisplayName = map["userId"].toString()
                }
                if (map.containsKey("firstName")) {
                    userThird.FirstName = map["firstName"].toString()
                }
                if (map.containsKey("lastName")) {
                    userThird.LastName = map["lastName"].toString()
                }
                if (map.containsKey("image")) {
                    userThird.ImageLink = map["image"].toString()
                }
                if (map.containsKey("amount")) {
                    // The !! throws if the key is present with a null value, and the catch then
                    // makes the whole result invalid. A value of "12.50" gives 12.50, while "abc"
                    // gives zero.
                    userThird.Amount = getAmountOrZero(map["amount"]!!)
                }
                if (map.containsKey("description")) {
                    userThird.Description = map["description"].toString()
                }

                if (map.containsKey("redirectPage")) {
                    // As with the amount, a present key with a null value throws, and the result
                    // is invalid.
                    if (isValidUri(map["redirectPage"]!!)) {
                        redirectPage = Uri.parse(map["redirectPage"]!!.toString())
                    }
                }

                // Replaces any earlier DisplayName with the first and last names joined by one
                // space.
                userThird.DisplayName = userThird.FirstName + " " + userThird.LastName
                userThird.HasSwap = true

                // Extra info is optional: an invalid or absent block gives null without affecting
                // validity.
                val qrExtraInfo = if (QRExtraInfo.hasValidExtraInfo(map)) {
                        QRExtraInfo.createExtraInfo(map)
                    }else{
                        null
                    }

                // Without a userId, or with a blank one, all other parsed fields are discarded.
                return if (userThird.Identifier.isNullOrBlank()) {
                    QRResult(false)
                }else{
                    QRResult(true, userThird, redirectPage, qrExtraInfo)
                }
            } catch (ex: Exception) {
                return QRResult(false)
            }
        }


        @JvmStatic
        private fun isValidUri(any: Any): Boolean {
            try {
                Uri.parse(any.toString())
                return true
            }catch (ex:Exception){}
            return false
        }


        @JvmStatic
        private fun getAmountOrZero(amount: Any): BigDecimal {
            return try {
                BigDecimal(amount.toString())
            } catch (e: Exception) {
                BigDecimal.ZERO
            }
        }
    }
}
