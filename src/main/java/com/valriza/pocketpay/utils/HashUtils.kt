package com.valriza.pocketpay.utils

import java.security.MessageDigest

object HashUtils {

    /**
     * SHA-256 of the UTF-8 bytes of [text], as 64 lowercase hex characters.
     */
    @JvmStatic
    fun generateSHA256String(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
