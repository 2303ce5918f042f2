/*
 * Turns a scanned QR string into a DecomposeQR. If the string parses as a JSON object, the known
 * keys are read into the fields; any other text is taken whole as the userId. toJson writes a
 * DecomposeQR back using the same keys and leaves out null fields, so the result can be read again
 * by decomposeJson.
 */
package com.valriza.pocketpay.utils

import android.net.Uri
import org.json.JSONObject

class QRClassifier {
    /**
     * Only userId is required; each optional field stays null when the QR doesn't supply it.
     */
    class DecomposeQR(
        val userId: String,
        val amount: Double? = null,
        val imageUri: Uri? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val description: String? = null
    ) {

        /**
         * Output keys match the ones decomposeJson reads, e.g. userId "u1" with amount 10.0 gives
         * {"userId":"u1","amount":10.0}.
         */
        fun toJson(): JSONObject {
            val json = JSONObject()
            json.put(userIdKey, userId)
            amount?.let { json.put(amountKey, it) }
            imageUri?.let {json.put(imageKey, it.toString())}
            firstName?.let { json.put(firstNameKey, it) }
            lastName?.let { json.put(lastNameKey, it) }
            description?.let { json.put(descriptionKey, it) }
            return json
        }

        companion object {
            const val userIdKey = "userId"
            const val amountKey = "amount"
            const val imageKey = "image"
            const val firstNameKey = "firstName"
            const val lastNameKey = "lastName"
            const val descriptionKey = "description"
        }
    }

    companion object {
        @Throws(Exception::class)
        @JvmStatic
        fun decomposeQR(qrString: String): DecomposeQR {
            // A valid JSON string is parsed twice, once to test it and once to decompose it.
            if (QRClassifier.isJson(qrString)) {
                return QRClassifier.decomposeJson(JSONObject(qrString))
            }
            // Any text that isn't a JSON object becomes the userId unchanged, including text that
            // is empty.
            return DecomposeQR(qrString) // A simple qr that contains only the userId
        }

        @JvmStatic
        fun isJson(qrString: String): Boolean {
            return try {
                JSONObject(qrString)
                true
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun hasUserIdParam(jsonObject: JSONObject): Boolean {
            // This is true only for a present, non-empty userId; decomposeJson does not call it
            // and accepts an empty one.
            return jsonObject.has(DecomposeQR.userIdKey) && jsonObject.getString(DecomposeQR.userIdKey).count() > 0
        }

        @Throws(Exception::class)
        @JvmStatic
        fun decomposeJson(jsonObject: JSONObject): DecomposeQR {
            // A JSON QR without a userId key is rejected, unlike plain text, which always yields a
            // result.
            if (!jsonObject.has(DecomposeQR.userIdKey)) throw Exception("There is no ${DecomposeQR.userIdKey} in the json $jsonObject")
            return DecomposeQR(
                getStringOrNull(jsonObject, DecomposeQR.userIdKey)!!,
                getDoubleOrNull(jsonObject),
                try { Uri.parse(jsonObject.getString(DecomposeQR.imageKey)) } catch (e: Exception) { null },
                getStringOrNull(jsonObject, DecomposeQR.firstNameKey),
                getStringOrNull(jsonObject, DecomposeQR.lastNameKey),
                getStringOrNull(jsonObject, DecomposeQR.descriptionKey)
            )
        }

        private fun getStringOrNull(obj: JSONObject, s: String): String? {
            return if (obj.has(s)) obj.getString(s) else null
        }

        private fun getDoubleOrNull(obj: JSONObject): Double? {
            return if (obj.has(DecomposeQR.amountKey)) {
                try {
                    // org.json also converts numeric strings, so "12.5" yields 12.5, while
                    // non-numeric text is caught and becomes null.
                    obj.getDouble(DecomposeQR.amountKey)
                } catch (e: Exception) {
                    null
                }
            } else { null }
        }
    }
}
