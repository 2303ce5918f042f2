/*
 * Runs a fingerprint check tied to a keystore key. setupViews first creates an AES key in the
 * Android keystore that needs user authentication, then initializes an AES/CBC/PKCS7 cipher for
 * encryption with that key, wraps the cipher in a CryptoObject and starts FingerprintManager
 * authentication. Each failure reaches the listener through onInvalidFingerPrint as the general
 * error text plus a suffix from "(1)" to "(4)" that marks the step that failed, and a match calls
 * onValidFingerPrint. generateKey must run before cipherInit because it assigns the lateinit
 * keyStore that cipherInit reads.
 */
package com.valriza.pocketpay.keyboard.views

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import com.valriza.pocketpay.R
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

class FingerAuthView(private val context: Context, private val listener: SecurityAuthorizationListener) {

    /**
     * Resolved once at construction, and each failure path appends its own numbered suffix to it.
     */
    private val generalError = context.getString(R.string.error_general_fingerprint)

    /**
     * Assigned only in generateKey, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var keyStore: KeyStore
    private var cipher: Cipher? = null
    private var cancellationSignal: CancellationSignal? = null


    fun setupViews(){
        val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
        // A new signal is made on each call and passed to authenticate.
        cancellationSignal = CancellationSignal()
        if (!generateKey()){
            listener.onInvalidFingerPrint(generalError + "(1)")
            return
        }
        if (!cipherInit()){
            listener.onInvalidFingerPrint(generalError + "(2)")
            return
        }
        // The !! holds here because cipherInit returns true only after it has assigned cipher.
        val cryptoObject = FingerprintManager.CryptoObject(cipher!!)
        fingerprintManager.authenticate(cryptoObject,cancellationSignal,0,object : FingerprintManager.AuthenticationCallback(){
            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                listener.onInvalidFingerPrint(generalError + "(3)")
            }
            override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                listener.onValidFingerPrint()
            }
            // Called for a finger that doesn't match while the sensor keeps listening, so "(4)"
            // may be reported several times before a success or an error arrives.
            override fun onAuthenticationFailed() {
                listener.onInvalidFingerPrint(generalError + "(4)")
            }
        },null)
    }


    /**
     * Generates a new key under the fixed alias KEY_NAME on every call. It returns false for the
     * listed exceptions, while any other exception type propagates to setupViews.
     */
    private fun generateKey(): Boolean{
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        }catch (e: Exception){
            return false
        }
        try {
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
            // load(null) initializes the Android keystore, which must happen before the key
            // generator or getKey use it.
            keyStore.load(null)
            // With user authentication required, the key can only be used once the fingerprint
            // check unlocks it through the CryptoObject.
            keyGenerator.init(KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build())
            keyGenerator.generateKey()
        }catch (e: NoSuchAlgorithmException){
            return false
        }catch (e: InvalidAlgorithmParameterException){
            return false
        }catch (e: CertificateException){
            return false
        }catch (e: IOException){
            return false
        }catch (e: NoSuchProviderException){
            return false
        }catch (e: IllegalStateException){
            return false
        }
        return true
    }

    /**
     * Builds the "AES/CBC/PKCS7Padding" transformation, reloads the keystore and fetches the key
     * saved under KEY_NAME. KeyPermanentlyInvalidatedException is caught before
     * InvalidKeyException because it is a subclass of it.
     */
    private fun cipherInit(): Boolean{
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7)
        }catch (e: NoSuchAlgorithmException){
            return false
        }catch (e: NoSuchPaddingException){
            return false
        }
        try {
            keyStore.load(null)
            val key = keyStore.getKey(KEY_NAME, null) as SecretKey
            // Encrypt mode lets the cipher choose its own IV, so no IV has to be stored or
            // supplied.
            cipher!!.init(Cipher.ENCRYPT_MODE, key)
        }catch (e: KeyPermanentlyInvalidatedException){
            return false
        }catch (e: KeyStoreException){
            return false
        }catch (e: CertificateException){
            return false
        }catch (e: UnrecoverableKeyException){
            return false
        }catch (e: IOException){
            return false
        }catch (e: NoSuchAlgorithmException){
            return false
        }catch (e: InvalidKeyException){
            return false
        }
        return true
    }

    companion object {
        /**
         * The same alias is used to create the key in generateKey and to read it in cipherInit.
         */
        private const val KEY_NAME = "Swap"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }

}
