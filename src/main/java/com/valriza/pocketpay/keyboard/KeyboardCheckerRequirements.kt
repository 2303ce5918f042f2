/*
 * Decides whether the keyboard may start a payment and reports the outcome to the listener as a
 * KeyboardInitializationResult. init first checks for a current Parse user, then loads the account
 * and accepts it only if it has a PIN or fingerprint payment enabled on a capable device. Each
 * failure carries a message string, and the showOpenSwap flag is set on the failure branches that
 * build their result with true. needToLogin and getErrorNotLogged let callers run the login check
 * without calling init.
 */
package com.valriza.pocketpay.keyboard

import android.content.Context
import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.AccountManager
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.security.biometrics.FingerPrintUtils
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import java.lang.ref.WeakReference

class KeyboardCheckerRequirements(
        context: Context,
        private val listener: OnKeyboardRequirements,
        private val accountManager: IAccountManager) {

    /**
     * Held weakly so this object does not keep the context alive; hasFingerPrint dereferences it
     * with !!, so the context must still exist when init runs.
     */
    private val weakReference: WeakReference<Context> = WeakReference(context)
    private var user: User? = null
    private var errorMessage: String = ""
    /**
     * These messages are resolved once, from the context given at construction.
     */
    private val userNotLoggedInMsg = context.getString(R.string.not_logged_in)
    private val userNeedCardOrBalanceMsg = context.getString(R.string.no_balance_no_cards)
    private val userNeedToCreatePINMsg = context.getString(R.string.no_pin)

    interface OnKeyboardRequirements {
        fun onFinishInitialization(initializationResult: KeyboardInitializationResult)
    }

    /**
     * Runs synchronously on the calling thread; on the logged-out path the call blocks for two
     * seconds before the listener is called.
     */
    fun init() {
        initUser()
    }

    fun needToLogin(): Boolean {
        return !hasUserLogIn()
    }

    fun getErrorNotLogged(): KeyboardInitializationResult {
        return createErrorResult(userNotLoggedInMsg, true)
    }

    private fun initUser() {
        if (hasUserLogIn()) {
            try {
                val user = AccountManager.currentUser
                this.user = user
                // A null currentUser makes user!! throw, and the catch turns that into an error
                // result with showOpenSwap false.
                checkUserPaymentMethods(user!!)
            } catch (e: Exception) {
                errorMessage = "Error can not get user"
                listener.onFinishInitialization(createErrorResult(errorMessage, false))
            }

        } else {
            Thread.sleep(2000)
            listener.onFinishInitialization(createErrorResult(userNotLoggedInMsg, true))
        }
    }

    private fun checkUserPaymentMethods(user: User) {
        if (!hasAValidSecurityPayment(user)) {
            listener.onFinishInitialization(createErrorResult(userNeedToCreatePINMsg, true))
        } else {
            // Success result: canSend is true, there is no message, and the loaded user is
            // attached.
            listener.onFinishInitialization(KeyboardInitializationResult(true, null, false, user))
        }
    }

    private fun hasUserLogIn(): Boolean {
        return ParseUser.getCurrentUser() != null
    }

    /**
     * Either check is enough; for example, hasSwapkeyPin false with fingerprint enabled and
     * supported gives true.
     */
    private fun hasAValidSecurityPayment(user: User): Boolean {
        val hasFingerPrint = hasFingerPrint()
        return user.hasSwapkeyPin || hasFingerPrint
    }

    private fun hasFingerPrint(): Boolean {
        // The preferences singleton is initialized here before getInstance is called.
        SharedPreferencesManager.initialize(weakReference.get()!!)
        val isFingerAuthorizedForPayment = SharedPreferencesManager.getInstance().payWithFinger
        // Both the stored preference and the device's fingerprint capability must be true.
        return isFingerAuthorizedForPayment && FingerPrintUtils.isFingerprintCapable(weakReference.get())
    }

    class KeyboardInitializationResult(
            val canSend: Boolean,
            val errorMessage: String?,
            val showOpenSwap: Boolean = false,
            val user: User?) {
        /**
         * A failed result must carry a message, so (false, "", …) throws, while (true, null, …)
         * passes.
         */
        init {
            if (!canSend) {
                if (errorMessage == null || errorMessage.isEmpty()) {
                    throw Exception(
                            "Invalid constructor exception, if can not send, then message must not be empty or null")
                }
            }
        }
    }


    companion object {

        @JvmStatic
        fun createCanSendResult(user: User): KeyboardInitializationResult {
            return KeyboardInitializationResult(true, null, user = user)
        }

        @JvmStatic
        fun createErrorResult(errorMessage: String, showOpenSwap: Boolean): KeyboardInitializationResult {
            // Error results never carry a user.
            return KeyboardInitializationResult(false, errorMessage, showOpenSwap, null)
        }
    }
}
