/*
 * Callbacks for authorizing a payment: biometric prompt and outcome, a missing PIN, an entered PIN
 * array, and going back with the intention.
 */
package com.valriza.pocketpay.keyboard.views

import com.valriza.pocketpay.keyboard.PaymentUserIntention

interface SecurityAuthorizationListener {
    fun showBiometricAuthorization()
    fun onValidFingerPrint()
    fun onInvalidFingerPrint(error: String)

    fun userNeedSetPin()
    fun onEnterPin(pin: IntArray)
    fun onBackSecurity(paymentUserIntention: PaymentUserIntention)

}
