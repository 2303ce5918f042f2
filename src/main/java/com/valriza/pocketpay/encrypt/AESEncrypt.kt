/*
 * Encrypts text to Base64 and decrypts it back with AES/CBC/PKCS5Padding, keyed by the first 16
 * characters of the password. The constructor builds the key and cipher once. Each encrypt or
 * decrypt call rebuilds the IV from a string and re-initialises the shared cipher and spec fields,
 * so calls on one instance must not overlap across threads.
 */
package com.valriza.pocketpay.encrypt

import android.util.Base64
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

class AESEncrypt(password: String) {

    private lateinit var cipher: Cipher
    private lateinit var key : SecretKeySpec
    private lateinit var spec: AlgorithmParameterSpec

    init {
        try {
            // Passwords shorter than 16 characters make substring throw; the catch logs and
            // rethrows, so construction fails.
            val key16= password.substring(0,16)
            key = SecretKeySpec(key16.toByteArray(), "AES")
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        } catch (ex: Exception){
            Timber.e(ex)
            throw ex
        }
    }

    // Pads the IV with '0' or truncates it to exactly 16 characters
    private fun getIVFromString(ivString: String) : AlgorithmParameterSpec{
        var ivString2 = ivString
        // Worked example: "abc" becomes "abc0000000000000", while a 20-character IV keeps only its
        // first 16 characters.
        if (ivString2.length != 16) {
            if (ivString2.length < 16) {
                var n = 16 - ivString2.length
                var strT = ""
                while (n > 0) {
                    strT += "0"
                    --n
                }
                ivString2 += strT
                ivString2 = ivString2.substring(0, 16)
            } else ivString2 = ivString2.substring(0, 16)
        }
        return IvParameterSpec(ivString2.toByteArray())
    }

    fun encrypt(plainText: String, iv: String): String {
        spec = getIVFromString(iv)

        cipher.init(Cipher.ENCRYPT_MODE, key, spec)
        val encryption = cipher.doFinal(plainText.toByteArray())

        return Base64.encodeToString(encryption,Base64.DEFAULT)
    }

    fun decrypt(encryptedText: String, iv: String): String {
        spec = getIVFromString(iv)
        cipher.init(Cipher.DECRYPT_MODE, key, spec)
        val decode = Base64.decode(encryptedText.toByteArray(),Base64.DEFAULT)
        val result = ByteArray(cipher.getOutputSize(decode.size))
        val new_len = cipher.update(decode,0,decode.size,result,0)

        // getOutputSize only gives an upper bound, so the text is cut to the bytes update and
        // doFinal actually wrote, with padding removed.
        val length = new_len + cipher.doFinal(result,new_len)
        return  String(result, 0, length).replace("\u000e","")
    }
}
