/*
 * Decodes the payload segment of a JSON Web Token into a JSONObject; the signature is never
 * checked.
 */
package com.valriza.pocketpay.utils

import android.util.Base64
import org.json.JSONObject
import java.nio.CharBuffer

class JWTHelper {

    companion object {
        @JvmStatic
        fun extractBodyFromJWT(token: String): JSONObject {
            return extractBodyFromJWT(token.toCharArray())
        }

        @JvmStatic
        fun extractBodyFromJWT(token: CharArray): JSONObject {
            val charBuffer = CharBuffer.wrap(token)
            val readOnly = charBuffer.asReadOnlyBuffer()
            val parts = readOnly.split('.')

            // The token must split into exactly three segments: "a.b.c" passes, while "a.b" throws
            // IllegalArgumentException.
            if (parts.size != 3) throw IllegalArgumentException("Invalid JWTHelper must be 3 parts")

            try {
                return JSONObject(decode(parts[1]))
            } catch (e: Exception) {
                // Any Base64 or JSON failure is rethrown as a plain Exception that wraps the
                // cause.
                throw(Exception("Could not convert jwt body into json", e))
            } finally {
                // The token's chars are overwritten with spaces even on failure; for the String
                // overload, only the copy made by toCharArray is cleared.
                charBuffer.array().fill(32.toChar(), 0, charBuffer.length)
            }
        }

        @JvmStatic
        private fun decode(string: String): String {
            // The flags match unpadded URL-safe Base64, and the bytes become text in the platform
            // default charset.
            return String(Base64.decode(string, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
        }
    }
}
