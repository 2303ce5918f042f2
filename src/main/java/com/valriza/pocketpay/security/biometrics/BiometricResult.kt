/*
 * Models the outcomes a biometric prompt can report; only ErrorBiometric carries error details.
 */
package com.valriza.pocketpay.security.biometrics

sealed class BiometricResult {
    class ErrorBiometric(val isRecoverable:Boolean, val errorCode:Int) :  BiometricResult() {

    }
    object Success: BiometricResult()
    object Failed: BiometricResult()
    object UserCancel: BiometricResult()


}
