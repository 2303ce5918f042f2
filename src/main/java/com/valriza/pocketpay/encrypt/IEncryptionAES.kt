/*
 * Contract for encrypting and decrypting strings with a caller-supplied IV and key, returning a
 * Result.
 */
package com.valriza.pocketpay.encrypt

import com.valriza.pocketpay.core.Result

interface IEncryptionAES {
    fun decrypt(encryptedText: String, iv: String, key: String): Result<String>
    fun encrypt(plainText: String, iv: String, key: String): Result<String>
}
