/*
 * Runs a six-digit PIN keypad and an optional fingerprint check. EnterPinViews collects the views
 * from a parent layout, and setupViews wires every keypad key to onClick. onClick sends digits to
 * onNumberEnter and the back key to onDeleteNumber. Both edit the pin array and redraw the six
 * indicator images through setPinText. The finished PIN and the fingerprint result go to the
 * SecurityAuthorizationListener. On the fingerprint path, generateKey must run before cipherInit,
 * because cipherInit reads the keyStore that generateKey assigns.
 */
package com.valriza.pocketpay.keyboard.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import android.os.CountDownTimer
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.valriza.pocketpay.R
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps
import com.valriza.pocketpay.utils.extension.visible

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

/**
 * userHasPin decides whether the start-up timer asks the listener for a new PIN; enterPinViews
 * must already hold the views that setupViews wires.
 */
class LoginView(
    private val context: Context,
    private val userHasPin: Boolean,
    private val enterPinViews: EnterPinViews,
    private val listener: SecurityAuthorizationListener,
    private val userHasBiometric: Boolean) {

    /**
     * Its total and interval are both 50 ms, so onTick has nothing to do, and onFinish runs once,
     * about 50 ms after setupViews starts the timer.
     */
    private val timerWithoutPin = object : CountDownTimer(50, 50) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // A user without a PIN is sent to set one before the back key is shown.
            if (!userHasPin) listener.userNeedSetPin()

            enterPinViews.removePinView.visible()
        }
    }

    // Digits entered, -1 marks an empty position
    private var pin = intArrayOf(
        -1,
        -1,
        -1,
        -1,
        -1,
        -1
    )

    /** LIST INITIALIZATIONS */
    private val listOfEditPins = arrayListOf(
        enterPinViews.enterPinLabelOne,
        enterPinViews.enterPinLabelTwo,
        enterPinViews.enterPinLabelThree,
        enterPinViews.enterPinLabelFour,
        enterPinViews.enterPinLabelFive,
        enterPinViews.enterPinLabelSix
    )
    /**
     * Each id gets a click listener and a pressed-state background in setupViews, so each one must
     * also be mapped in getDrawableNumber and handled in onClick.
     */
    private val numbersIdViews = arrayListOf(
        R.id.num_zero,
        R.id.num_one,
        R.id.num_two,
        R.id.num_three,
        R.id.num_four,
        R.id.num_five,
        R.id.num_six,
        R.id.num_seven,
        R.id.num_eight,
        R.id.num_nine,
        R.id.iv_remove_pin
    )

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        // generateKey stores the key under this alias and cipherInit reads it back, so both must
        // use the same name.
        private const val KEY_NAME = "Swap"

        // Builds a two-state background: the plain image while pressed, and a copy tinted with
        // black by multiplication otherwise.
        @JvmStatic
        fun createNumberSelector(idView: Int, context: Context): StateListDrawable {
            val states = StateListDrawable()

            states.setExitFadeDuration(context.resources.getInteger(android.R.integer.config_mediumAnimTime))

            // mutate lets the color filter change only this copy and not other drawables loaded
            // from the same resource, such as the untinted one used for the pressed state.
            val d = getDrawableNumber(idView, context).mutate()

            d.setColorFilter(
                ContextCompat.getColor(context, R.color.black),
                PorterDuff.Mode.MULTIPLY
            )

            // A StateListDrawable uses the first state that matches, and the empty set added next
            // matches every state, so the pressed state has to be added first.
            states.addState(
                intArrayOf(android.R.attr.state_pressed),
                getDrawableNumber(idView, context)
            )
            states.addState(IntArray(0), d)

            return states
        }

        @JvmStatic
        private fun getDrawableNumber(idView: Int, context: Context): BitmapDrawable {
            val idDrawable = when (idView) {
                R.id.num_zero -> R.drawable.zero
                R.id.num_one -> R.drawable.one
                R.id.num_two -> R.drawable.two
                R.id.num_three -> R.drawable.three
                R.id.num_four -> R.drawable.four
                R.id.num_five -> R.drawable.five
                R.id.num_six -> R.drawable.six
                R.id.num_seven -> R.drawable.seven
                R.id.num_eight -> R.drawable.eight
                R.id.num_nine -> R.drawable.nine
                R.id.iv_remove_pin -> R.drawable.ic_back
                else -> TODO("view not recognized")
            }

            // The cast requires every mapped resource to load as a bitmap; any other drawable type
            // throws ClassCastException.
            return ContextCompat.getDrawable(context, idDrawable) as BitmapDrawable
        }
    }

    // FOR THUMB PRINT AUTH
    private lateinit var keyStore: KeyStore
    /**
     * Null until cipherInit succeeds; showBiometricDialog wraps it in the CryptoObject.
     */
    private var cipher: Cipher? = null
    /**
     * A new signal is made on every showBiometricDialog call and passed to authenticate, so that
     * scan can be cancelled.
     */
    private var cancellationSignal: CancellationSignal? = null

    fun setupViews() {
        // set click listeners and pressed-state backgrounds of the keypad
        for (number in numbersIdViews) {
            val view = enterPinViews.parentView.findViewById<View>(number)

            view.setOnClickListener { onClick(it) }

            // Each key gets its own selector, because a drawable can back only one view.
            view.background = createNumberSelector(number, view.context)
        }

        enterPinViews.removePinView.setOnClickListener {
            onClick(it)
        }

        enterPinViews.changeKeyboard.setOnClickListener {
            KeyboardSetupSteps(enterPinViews.changeKeyboard.context).showIme()
        }

        // All six indicators start in the not-entered image, which matches the all -1 pin.
        for (editText in listOfEditPins) {
            editText.setImageResource(R.drawable.nip_number_not_entered)
        }

        // The timer starts after the wiring, so the back key is revealed only once it already
        // works.
        timerWithoutPin.start()
    }

    // Thumb print biometric DIALOG
    private fun showBiometricDialog() {
        val fingerprintManager =
            context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
        cancellationSignal = CancellationSignal()
        // generateKey runs first because it assigns the lateinit keyStore, which cipherInit reads.
        if (!generateKey()) {
            listener.onInvalidFingerPrint("Ocurrió un error al tratar de mostrar autenticación con biometricos")
            return
        }
        if (!cipherInit()) {
            listener.onInvalidFingerPrint("Ocurrió un error al tratar de mostrar autenticación con biometricos")
            return
        }
        // Both checks above passed, so cipher holds a cipher set up with the stored key.
        val cryptoObject = FingerprintManager.CryptoObject(cipher!!)
        val authenticationCallback = object : FingerprintManager.AuthenticationCallback() {
            // Errors and failed matches send the listener the same message.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                listener.onInvalidFingerPrint("No se ha podido identificar")
            }

            override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                listener.onValidFingerPrint()
            }

            override fun onAuthenticationFailed() {
                listener.onInvalidFingerPrint("No se ha podido identificar")
            }
        }
        // The flags argument is 0 and the handler is null.
        fingerprintManager.authenticate(
            cryptoObject,
            cancellationSignal,
            0, authenticationCallback, null
        )
    }

    /**
     * Returns true only after an AES/CBC/PKCS7 key is stored under KEY_NAME. Any exception it
     * catches becomes false, and the store lookup has its own catch-all.
     */
    private fun generateKey(): Boolean {
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        } catch (e: Exception) {
            return false
        }
        return try {
            val keyGenerator = KeyGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
            // The Android key store must be loaded, with a null parameter, before it is used.
            keyStore.load(null)

            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            )

            keyGenerator.generateKey()
            true
        } catch (e: NoSuchAlgorithmException) {
            false
        } catch (e: InvalidAlgorithmParameterException) {
            false
        } catch (e: CertificateException) {
            false
        } catch (e: IOException) {
            false
        } catch (e: NoSuchProviderException) {
            false
        } catch (e: IllegalStateException) {
            false
        }
    }

    private fun cipherInit(): Boolean {
        // Builds the transformation AES/CBC/PKCS7Padding, which matches the block mode and padding
        // the key was generated with.
        cipher = try {
            Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
        } catch (e: NoSuchAlgorithmException) {
            return false
        } catch (e: NoSuchPaddingException) {
            return false
        }
        return try {
            keyStore.load(null)
            // Android key store keys take no password, so null is passed; the result is cast to
            // SecretKey.
            val key = keyStore.getKey(
                    KEY_NAME, null) as SecretKey
            cipher!!.init(Cipher.ENCRYPT_MODE, key)
            true
        } catch (e: KeyPermanentlyInvalidatedException) {
            false
        } catch (e: KeyStoreException) {
            false
        } catch (e: CertificateException) {
            false
        } catch (e: UnrecoverableKeyException) {
            false
        } catch (e: IOException) {
            false
        } catch (e: NoSuchAlgorithmException) {
            false
        } catch (e: InvalidKeyException) {
            false
        }
    }

    // Process click
    private fun onClick(v: View) {
        // A click on any other id is ignored.
        when (v.id) {
            R.id.num_zero -> onNumberEnter(0)
            R.id.num_one -> onNumberEnter(1)
            R.id.num_two -> onNumberEnter(2)
            R.id.num_three -> onNumberEnter(3)
            R.id.num_four -> onNumberEnter(4)
            R.id.num_five -> onNumberEnter(5)
            R.id.num_six -> onNumberEnter(6)
            R.id.num_seven -> onNumberEnter(7)
            R.id.num_eight -> onNumberEnter(8)
            R.id.num_nine -> onNumberEnter(9)
            R.id.iv_remove_pin -> onDeleteNumber()
        }
    }

    /**
     * If any number has been entered,
     * removes the last one
     */
    private fun onDeleteNumber() {
        // For pin [4,1,-1,-1,-1,-1] the count is 2, so index 1 is cleared and two indicators
        // become one.
        val positionPin = countNumberOfAsterisks()
        if (positionPin <= 0) return

        pin[positionPin - 1] = -1
        setPinText(positionPin - 1)
    }

    /**
     * Counts the numbers already entered in [pin] to know
     * at which position the new number goes.
     *
     * When the sixth number is entered the pin is
     * passed to the listener.
     */
    private fun onNumberEnter(i: Int) {
        val enteredPositionPin = countNumberOfAsterisks()
        // Once all six digits are set the count is 6, and further digits are dropped until one is
        // deleted.
        if (enteredPositionPin >= pin.size) return
        pin[enteredPositionPin] = i

        // The sixth digit lands at index 5. The listener gets the whole pin before the indicators
        // are redrawn, and setPinText(6) then marks all six as entered.
        if (enteredPositionPin == 5) {
            listener.onEnterPin(pin)
        }
        setPinText(enteredPositionPin + 1)
    }

    /**
     * Change the text of the pin
     */
    private fun setPinText(posPin: Int) {
        // Every indicator is reset first, so a lower posPin also clears the images past it.
        listOfEditPins.forEach {
            it.setImageResource(R.drawable.nip_number_not_entered)
        }
        for (i in 0 until posPin) {
            listOfEditPins[i]
                    .setImageResource(R.drawable.nip_number_entered)
        }
    }

    /**
     * Counts the entries that are not -1. Digits are only added at the first free index and only
     * removed from the last filled one, so this count is also the next free index; for
     * [7,2,9,-1,-1,-1] it is 3.
     */
    private fun countNumberOfAsterisks() = pin
            .toCollection(ArrayList())
            .filter { it != -1 }
            .size

    class EnterPinViews(
        val parentView: View,
        val removePinView: ImageView,
        val enterPinLabelOne: ImageView,
        val enterPinLabelTwo: ImageView,
        val enterPinLabelThree: ImageView,
        val enterPinLabelFour: ImageView,
        val enterPinLabelFive: ImageView,
        val enterPinLabelSix: ImageView,
        val changeKeyboard: View) {

        companion object {
            /**
             * Looks up each view by id under parentView. The layout must contain every id, or
             * findViewById returns null where a non-null view is required.
             */
            fun initViews(parentView: View): EnterPinViews {
                val removePinView: ImageView = parentView.findViewById(R.id.iv_remove_pin)
                val enterPinLabelOne: ImageView = parentView.findViewById(R.id.txt_pin_label_one)
                val enterPinLabelTwo: ImageView = parentView.findViewById(R.id.txt_pin_label_two)
                val enterPinLabelThree: ImageView = parentView.findViewById(R.id.txt_pin_label_three)
                val enterPinLabelFour: ImageView = parentView.findViewById(R.id.txt_pin_label_four)
                val enterPinLabelFive: ImageView = parentView.findViewById(R.id.txt_pin_label_five)
                val enterPinLabelSix: ImageView = parentView.findViewById(R.id.txt_pin_label_six)
                val changeKeyboard: View = parentView.findViewById(R.id.btn_change_keyboard)

                return EnterPinViews(
                    parentView, removePinView,
                    enterPinLabelOne, enterPinLabelTwo, enterPinLabelThree,
                    enterPinLabelFour, enterPinLabelFive, enterPinLabelSix, changeKeyboard
                )
            }
        }

    }
}
