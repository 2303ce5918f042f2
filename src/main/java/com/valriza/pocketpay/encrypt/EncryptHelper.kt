/*
 * Implements IEncryptionAES by building a fresh AESEncrypt from the key on every call. Any
 * exception, such as a key under 16 characters or bad Base64, becomes a Result holding an internal
 * Error instead of a value.
 */
package com.valriza.pocketpay.encrypt

import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import timber.log.Timber

class EncryptHelper : IEncryptionAES {

    override fun encrypt(plainText: String, iv: String, key: String): Result<String> {
       return try {
            val result = AESEncrypt(key).encrypt(plainText, iv)

            Result(result, null)
        } catch (e: Exception) {

        Timber.e(e)
        // Both methods return the same generic message, so only the logged exception shows which
        // step failed.
        val error = Error.createInternalError(
            errorMessage = "Ocurrió un error, por favor contacta a soporte (epe)",
            target = TAG
        )
        Result(null, error)
        }

    }

    override fun decrypt(encryptedText: String, iv: String, key: String): Result<String> {
        return try {
            val result = AESEncrypt(key).decrypt(encryptedText, iv)

            Result(result, null)
        } catch (e: Exception) {

        Timber.e(e)
        val error = Error.createInternalError(
            errorMessage = "Ocurrió un error, por favor contacta a soporte (epe)",
            target = TAG
        )
        Result(null, error)
        }
    }

    companion object {
        const val TAG = "EncryptHelper"
    }
}
