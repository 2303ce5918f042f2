/*
 * Callback through which the host learns whether a location was obtained.
 */
package com.valriza.pocketpay.signup.presentation.ui.fragment

interface UserLocationPermissionListener {
    fun onValidLocation(isValid: Boolean)
}
