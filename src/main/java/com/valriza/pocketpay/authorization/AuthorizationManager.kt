/*
 * Runs authorization flows that show token, biometric or password prompts one at a time, falling
 * back to the next method when the user cancels or a prompt fails. Each show method records its
 * method in methodStock (actions) or methodStockLogin (login) before opening its UI. A cancel or
 * error re-enters authorizeAction or authorizeLogin, which skip recorded methods and pick the next
 * one in the fixed order. A success clears the active record and reports true, and a cancel on the
 * prompt marked last ends the round with false. Each public entry point overwrites isLogin,
 * shouldSetFirstAuthorization and the callbacks, so prompt listeners act on the flow started most
 * recently.
 */
package com.valriza.pocketpay.authorization

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.valriza.pocketpay.authorization.listeners.AuthorizationCallback
import com.valriza.pocketpay.authorization.listeners.PaymentAuthorizationCallback
import com.valriza.pocketpay.authorization.screen.BiometricNativeDialog
import com.valriza.pocketpay.authorization.screen.PasswordAuthorizationBottomSheet
import com.valriza.pocketpay.authorization.screen.PasswordAuthorizationListener
import com.valriza.pocketpay.authorization.screen.TokenAuthorizationBottomSheet
import com.valriza.pocketpay.authorization.screen.TokenAuthorizationListener
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.security.biometrics.BiometricResult
import com.valriza.pocketpay.security.biometrics.BiometricsAuthenticatorCallback

class AuthorizationManager(private val context: Context) : IAuthorizationManager {
    private var paymentAuthorizationCallback: PaymentAuthorizationCallback? = null
    /**
     * Receives the result of the login, action and terms flows; the payment flow reports through
     * paymentAuthorizationCallback instead.
     */
    var authorizationCallback: AuthorizationCallback? = null
    /**
     * Method that last succeeded while shouldSetFirstAuthorization was true (login or terms flow);
     * authorizeAction skips it, so a later action never prompts with it.
     */
    var firstAuthorization: AuthorizationMethod? = null
    var shouldSetFirstAuthorization = false
    var isLogin = false
    /**
     * Screen of the current action round; a call from a different screen resets methodStock and
     * the failure flags.
     */
    var currentScreen : ScreenEvent? = null
    private var tokenFailed = false
    private var biometricFailed = false
    private var biometricFailedCount = 0
    private var isBiometricAvailable = false
    private var methodAttempts = arrayListOf<AuthorizationMethod>()
    private val maxBiometricPermittedFailedTimes = 3
    /**
     * Methods already shown in the current action round. An entry is added when its prompt opens,
     * not when it passes.
     */
    val methodStock = arrayListOf<AuthorizationMethod>()
    /**
     * Same record for the login flow, kept apart so that an action round does not use up login
     * methods.
     */
    val methodStockLogin = arrayListOf<AuthorizationMethod>()

    override fun authorizeLogin(
        fragment: Fragment,
        callback: AuthorizationCallback,
        comesFromUser:Boolean
    ) {
        isLogin = true
        shouldSetFirstAuthorization = true
        val orderSize = getOrderForLogin().size
        // A user-started login, or a record that already holds both login methods, starts the
        // round over from BIOMETRIC; fallback re-entries pass comesFromUser false and keep the
        // record.
        if (methodStockLogin.size == orderSize || comesFromUser){
            methodStockLogin.clear()
        }
        authorizationCallback = callback


        // Example: with biometrics available, a first call records BIOMETRIC and shows it as
        // non-last. A cancel re-enters, skips BIOMETRIC and shows PASSWORD as last, so cancelling
        // that reports false.
        getOrderForLogin().forEach {
            if (!methodStockLogin.contains(it)) {
                when (it) {
                    AuthorizationMethod.BIOMETRIC -> {
                        // Availability is checked on each pass; when it is missing or
                        // biometricFailed is set, BIOMETRIC is passed over without being recorded
                        // and PASSWORD follows.
                        isBiometricAvailable = BiometricNativeDialog.isBiometricAvailable(context)
                        if (isBiometricAvailable && !biometricFailed) {
                            if (getOrderForLogin().last() == it) {
                                // Only one prompt is open at a time; that prompt's listener drives
                                // the next step.
                                showBiometricAuthorization(fragment, true)
                                return
                            }
                            showBiometricAuthorization(fragment, false)
                            return
                        }
                    }
                    AuthorizationMethod.PASSWORD -> {
                        val fragmentManager = fragment.parentFragmentManager
                        if (getOrderForLogin().last() == it) {
                            showPasswordAuthorization(fragment,fragmentManager,true)
                            return
                        }
                        showPasswordAuthorization(fragment,fragmentManager,false)
                        return
                    }
                    else -> {}
                }
            }
        }
    }

    override fun authorizeAction(
        fragment: Fragment,
        callback: AuthorizationCallback,
        currentScreen: ScreenEvent
    ) {
        isLogin = false
        shouldSetFirstAuthorization = false
        authorizationCallback = callback

        val stockSize = methodStock.size
        val orderSize = getOrderForAction().size
        val lastIndex = orderSize - 1
        // With three action methods lastIndex is 2. A record that already holds two methods
        // belongs to a finished round, so this call starts again from TOKEN.
        if (stockSize == lastIndex) {
            methodStock.clear()
        }



        // Moving to another screen always starts a fresh round and clears the failure flags.
        if (this.currentScreen != currentScreen) {
            methodStock.clear()
            this.currentScreen = currentScreen
            tokenFailed = false
            biometricFailed = false
        }

        getOrderForAction().forEach {
            if (it == firstAuthorization || methodStock.contains(it)) {
                return@forEach
            }

            when (it) {
                AuthorizationMethod.BIOMETRIC -> {
                    isBiometricAvailable = BiometricNativeDialog.isBiometricAvailable(context)
                    if (isBiometricAvailable && !biometricFailed) {
                        // A round allows two prompts: the prompt opened while one method is
                        // already recorded (3 - 2 = 1) is marked last. Example: after a PASSWORD
                        // login, TOKEN opens as non-last, its cancel re-enters, and BIOMETRIC
                        // opens as last.
                        if (methodStock.size == (getOrderForAction().size - 2)) {
                            showBiometricAuthorization(fragment,true)
                            return
                        }
                        showBiometricAuthorization(fragment,false)
                        return
                    }
                }
                AuthorizationMethod.PASSWORD -> {
                    val fragmentManager = fragment.parentFragmentManager
                        if (methodStock.size == (getOrderForAction().size - 2)) {
                        showPasswordAuthorization(fragment,fragmentManager,true)
                        return
                    }
                    showPasswordAuthorization(fragment,fragmentManager,false)
                    return
                }
                AuthorizationMethod.TOKEN -> {
                    // Token prompts in an action flow are never the payment variant and never
                    // force a new token.
                    showTokenAuthorization(fragment, false, methodStock.size == (getOrderForAction().size - 2),false)
                    return
                }
                else -> {}
            }
        }
        // Reached when every remaining method was skipped, e.g. TOKEN cancelled, biometrics
        // unavailable and PASSWORD equal to firstAuthorization; the round ends with false and an
        // empty record.
        methodStock.clear()
        authorizationCallback?.onAuthorize(false)
    }

    override fun authorizePayment(
        fragment: Fragment,
        forceNewToken: Boolean,
        callback: PaymentAuthorizationCallback
    ) {
        isLogin = false
        shouldSetFirstAuthorization = false
        paymentAuthorizationCallback = callback
        // Payment always uses a single token prompt marked last with forPayment true. Its cancel
        // or error therefore goes to paymentAuthorizationCallback.onError and never reaches the
        // re-entry branch with its non-null assertions.
        showTokenAuthorization(fragment, true, true, forceNewToken)
    }

    override fun authorizeTermsAndConditions(
        enpass: String?,
        confirmation: String?,
        activity: FragmentActivity,
        callback: AuthorizationCallback
    ) {
        shouldSetFirstAuthorization = true
        authorizationCallback = callback
        val fragmentManager = activity.supportFragmentManager
        // Opens the password sheet with no fragment and marks it last, so a cancel reports false
        // directly. enpass and confirmation go to the sheet, and a success sets firstAuthorization
        // to PASSWORD.
        showPasswordAuthorization(null,fragmentManager,true,enpass,confirmation)
    }

    /**
     * Records TOKEN before the sheet opens, so a re-entry after a cancel or error moves past it.
     */
    private fun showTokenAuthorization(fragment: Fragment, forPayment: Boolean, isLast: Boolean,forceNewToken: Boolean) {
        if (isLogin){
            methodStockLogin.add(AuthorizationMethod.TOKEN)
        }else{
            methodStock.add(AuthorizationMethod.TOKEN)
        }
        TokenAuthorizationBottomSheet.createInstance(listener = object: TokenAuthorizationListener {
            override fun onCancel() {
                if (isLast) {
                    if (forPayment) {
                        paymentAuthorizationCallback?.onError()
                    } else {
                        authorizationCallback?.onAuthorize(false)
                    }
                } else {
                    // A non-last cancel re-enters the flow chosen by isLogin. This needs
                    // authorizationCallback and, for actions, currentScreen to have been set by
                    // the earlier public call.
                    if (isLogin) authorizeLogin(
                        fragment, authorizationCallback!!, false
                    ) else authorizeAction(
                        fragment, authorizationCallback!!, currentScreen!!
                    )
                }
            }

            override fun onAuthorize(token: String) {
                if (shouldSetFirstAuthorization) firstAuthorization = AuthorizationMethod.TOKEN
                // A payment success hands the token over and leaves methodStock as it is; other
                // successes clear the record so the next round starts from the first method.
                if (forPayment) {
                    paymentAuthorizationCallback?.onTokenGenerated(token)
                } else {
                    if (isLogin){
                        methodStockLogin.clear()
                    }else{
                        methodStock.clear()
                    }
                    authorizationCallback?.onAuthorize(true)
                }
            }

            override fun onError() {
                // An error is handled like a cancel, after tokenFailed is set.
                tokenFailed = true
                if (isLast) {
                    if (forPayment) {
                        paymentAuthorizationCallback?.onError()
                    } else {
                        authorizationCallback?.onAuthorize( false)
                    }
                } else {
                    if (isLogin) authorizeLogin(
                        fragment, authorizationCallback!!, false
                    ) else authorizeAction(
                        fragment, authorizationCallback!!, currentScreen!!
                    )
                }
            }
        },forPayment,forceNewToken)
            .show(fragment.parentFragmentManager, "")
    }

    /**
     * fragment is null only for the terms flow; without a fragment a non-last cancel cannot
     * re-enter and reports false.
     */
    private fun showPasswordAuthorization(
        fragment: Fragment?,
        fragmentManager: FragmentManager,
        isLast: Boolean,
        withPass: String? = null,
        confirmation:String? = null
    ) {
        if (isLogin){
            methodStockLogin.add(AuthorizationMethod.PASSWORD)
        }else{
            methodStock.add(AuthorizationMethod.PASSWORD)
        }
        PasswordAuthorizationBottomSheet.createInstance(withPass,confirmation, object: PasswordAuthorizationListener {
            // Password success has no payment branch; it clears the active record and reports
            // true.
            override fun onAuthorize() {
                if (shouldSetFirstAuthorization) firstAuthorization = AuthorizationMethod.PASSWORD
                if (isLogin){
                    methodStockLogin.clear()
                }else{
                    methodStock.clear()
                }
                authorizationCallback?.onAuthorize(true)
            }

            override fun onCancel() {
                if (isLast){
                    authorizationCallback?.onAuthorize(false)
                } else{
                    if (fragment == null){
                        authorizationCallback?.onAuthorize(false)
                    } else{
                        if (isLogin) authorizeLogin(
                            fragment, authorizationCallback!!, false
                        ) else authorizeAction(
                            fragment, authorizationCallback!!, currentScreen!!
                        )
                    }

                }
            }
        })
            .show(fragmentManager, "")
    }

    private fun showBiometricAuthorization(fragment: Fragment,isLast: Boolean) {
        if (isLogin){
            methodStockLogin.add(AuthorizationMethod.BIOMETRIC)
        }else{
            methodStock.add(AuthorizationMethod.BIOMETRIC)
        }


        BiometricNativeDialog(fragment,
            BiometricNativeDialog.BiometricUI("Autorizar","Usar otro forma"),
            biometricsAuthenticatorCallback = object:BiometricsAuthenticatorCallback{
                override fun callBackResult(biometricResult: BiometricResult) {
                    // A result that arrives while the fragment is not resumed is dropped, so no
                    // further prompt or callback fires from a paused or destroyed screen.
                    if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
                        return
                    }

                    // Failed is ignored; only an error, a user cancel or a success moves the flow
                    // on.
                    when (biometricResult) {
                        is BiometricResult.Failed -> {

                        }
                        is BiometricResult.ErrorBiometric -> {
                            // An error re-enters the flow even when this prompt was last, unlike a
                            // cancel. In an action round whose record then holds two methods, that
                            // re-entry starts over from TOKEN.
                            if (isLogin) authorizeLogin(
                                fragment, authorizationCallback!!, false
                            ) else authorizeAction(
                                fragment, authorizationCallback!!, currentScreen!!
                            )
                        }
                        is BiometricResult.UserCancel -> {
                            if (isLast){
                                authorizationCallback?.onAuthorize(false)
                            } else{
                                if (isLogin) authorizeLogin(
                                    fragment, authorizationCallback!!, false
                                ) else authorizeAction(
                                    fragment, authorizationCallback!!, currentScreen!!
                                )
                            }
                        }
                        is BiometricResult.Success -> {
                            if (shouldSetFirstAuthorization) firstAuthorization = AuthorizationMethod.BIOMETRIC
                            if (isLogin){
                                methodStockLogin.clear()
                            }else{
                                methodStock.clear()
                            }
                            authorizationCallback?.onAuthorize(true)
                        }
                    }
                }
            }
        ).show()
    }

    /**
     * The isLast arithmetic and the reset check in authorizeAction both assume this list has three
     * entries.
     */
    private fun getOrderForAction(): List<AuthorizationMethod> {
        return listOf(
            AuthorizationMethod.TOKEN,
            AuthorizationMethod.BIOMETRIC,
            AuthorizationMethod.PASSWORD
        )
    }

    /**
     * PASSWORD comes last, so a login round ends when the password prompt is cancelled.
     */
    private fun getOrderForLogin(): List<AuthorizationMethod> {
        return listOf(AuthorizationMethod.BIOMETRIC, AuthorizationMethod.PASSWORD)
    }


}
