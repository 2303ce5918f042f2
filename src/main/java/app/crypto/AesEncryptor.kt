/*
 * Encrypts text with AES/CBC/PKCS5Padding: encrypt builds the key from secretKey's first 16
 * characters, takes a 16-character IV from createIv, and returns single-line Base64, or null after
 * logging any exception. The fields are reassigned on every call.
 */
package app.crypto

import android.util.Base64
import android.util.Log

import java.security.spec.AlgorithmParameterSpec

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesEncryptor(val secretKey:String) {

    lateinit var cipher: Cipher
    lateinit var key: SecretKeySpec
    lateinit var spec: AlgorithmParameterSpec

    fun encrypt(text:String,iv:String): String?{

        try {
            // A secretKey under 16 characters makes substring throw, so encrypt returns null.
            key = SecretKeySpec(secretKey.substring(0,16).toByteArray(charset("UTF-8")), "AES")
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            spec = createIv(iv)
            cipher.init(Cipher.ENCRYPT_MODE, key, spec)
            // Base64.DEFAULT wraps lines; removing "\n" keeps the output on one line.
            return Base64.encodeToString(cipher.doFinal(text.toByteArray(charset("UTF-8"))), Base64.DEFAULT).replace("\n", "")
        }  catch (ex:Exception){
            Log.d("encrypt","errorInit: "+ex.message)
        }
        return null
    }

    // Pads the IV with '0' characters or truncates it to exactly 16 characters
    fun createIv(iv: String): AlgorithmParameterSpec {
        return IvParameterSpec(
            if (iv.length!=16){
                if (iv.length<16){
                    (iv+"0000000000000000").substring(0,16)
                }else{
                    iv.substring(0, 16)
                }
            }else{
                iv
            }
                .toByteArray(charset("UTF-8")))
    }
}
