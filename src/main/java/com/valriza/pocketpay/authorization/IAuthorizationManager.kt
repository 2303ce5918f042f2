/*
 * Declares the entry points for login, in-screen action, payment and terms-and-conditions
 * authorization. Each takes the host fragment or activity that shows the prompts and a callback
 * for the outcome, and payment alone reports through PaymentAuthorizationCallback.
 */
package com.valriza.pocketpay.authorization

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valriza.pocketpay.authorization.listeners.AuthorizationCallback
import com.valriza.pocketpay.authorization.listeners.PaymentAuthorizationCallback
import com.valriza.pocketpay.core.navigation.ScreenEvent

interface IAuthorizationManager {
    /**
     * comesFromUser defaults to true, so an outside call starts the login round over;
     * AuthorizationManager passes false when it falls back to the next method.
     */
    fun authorizeLogin(
        fragment: Fragment,
        callback: AuthorizationCallback,
        comesFromUser: Boolean = true
    )

    fun authorizeAction(
        fragment: Fragment,
        callback: AuthorizationCallback,
        currentScreen: ScreenEvent
    )

    fun authorizePayment(
        fragment: Fragment,
        forceNewToken: Boolean,
        callback: PaymentAuthorizationCallback
    )

    fun authorizeTermsAndConditions(
        enpass: String?, confirmation: String?,
        activity: FragmentActivity,
        callback: AuthorizationCallback
    )
}
