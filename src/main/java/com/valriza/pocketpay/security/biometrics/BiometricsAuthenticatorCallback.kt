/*
 * Receives the BiometricResult of a biometric authentication attempt.
 */
package com.valriza.pocketpay.security.biometrics

interface BiometricsAuthenticatorCallback {
    fun callBackResult(biometricResult: BiometricResult)
}
