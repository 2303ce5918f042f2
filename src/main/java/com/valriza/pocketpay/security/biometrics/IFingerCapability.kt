/*
 * Puts the fingerprint capability check behind an interface so its implementation can be swapped.
 */
package com.valriza.pocketpay.security.biometrics

import android.content.Context

interface IFingerCapability {
    fun isFingerprintCapable(context: Context):Boolean
}
