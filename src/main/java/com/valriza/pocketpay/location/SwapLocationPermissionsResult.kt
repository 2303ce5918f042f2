/*
 * Outcome of a location permission check: granted, denied or request error.
 */
package com.valriza.pocketpay.location

enum class SwapLocationPermissionsResult {
    SUCCESS, DENIED, FAILED
}
