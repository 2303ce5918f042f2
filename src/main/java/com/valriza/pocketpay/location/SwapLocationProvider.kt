package com.valriza.pocketpay.location

import java.util.concurrent.TimeUnit

/**
 * Both calls answer through the callback, possibly later rather than before returning.
 */
interface SwapLocationProvider {
    fun checkForLocationPermissions(response: (SwapLocationPermissionsResult) -> Unit)
    fun getCurrentLocation(response: (SwapLocationRequestResult) -> Unit)
}

/**
 * Duration of an instant location request, in milliseconds.
 */
val INSTANT_LOCATION_REQUEST_DURATION = TimeUnit.SECONDS.toMillis(1)
