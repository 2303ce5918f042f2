package com.valriza.pocketpay.location

/**
 * Both calls answer through the callback, possibly later rather than before returning.
 */
interface SwapLocationProvider {
    fun checkForLocationPermissions(response: (SwapLocationPermissionsResult) -> Unit)
    fun getCurrentLocation(response: (SwapLocationRequestResult) -> Unit)
}
