/*
 * Outcome of a location request: either a location, or a failure whose error may be null.
 */
package com.valriza.pocketpay.location

import android.location.Location

sealed class SwapLocationRequestResult {
    class Success(val location: Location) : SwapLocationRequestResult()
    class Failure(val error: CurrentLocationError? = null) : SwapLocationRequestResult()
}
