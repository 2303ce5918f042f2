/*
 * Reasons a current location request can fail, carried in failure results.
 */
package com.valriza.pocketpay.location

enum class CurrentLocationError {
    NoLocation,NoPermissions,Other
}
