/*
 * Reports whether the device supports fingerprint authentication by passing each check to
 * FingerPrintUtils.
 */
package com.valriza.pocketpay.security.biometrics

import android.content.Context

/**
 * understands finger print biometric capabilities
 */

class FingerCapability : IFingerCapability {
    override fun isFingerprintCapable(context: Context): Boolean {
        return FingerPrintUtils.isFingerprintCapable(context)
    }
}
