package com.valriza.pocketpay.sessiontokengenerator

import app.crypto.AesEncryptor

class AuthorizeSessionToken(
    @JvmField val firstSegment: String,
    @JvmField val salt: String,
    @JvmField val thirdSegment: String,
    @JvmField val secretKey: String,
    @JvmField val prefix: String
) {
    // Encrypts prefix + first + third segment with the secret key and salt.
    fun generate(): String? {
        // Segment order fixes the plaintext, so reordering yields different tokens. The salt never
        // enters the plaintext.
        return AesEncryptor(secretKey).encrypt(prefix + firstSegment + thirdSegment, salt)
    }
}
