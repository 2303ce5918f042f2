/*
 * Location helpers: a provider status check and a reverse geocode that yields one postal code.
 */
package com.valriza.pocketpay.utils.extension

import android.annotation.SuppressLint
import android.location.Geocoder
import android.location.LocationManager

import java.io.IOException

/**
 * Simple extension for checking if GPS & Network are enabled on the device
 */
@SuppressLint("MissingPermission")
fun LocationManager.isGPSNetworkEnabled(): Boolean {
    // Both GPS and network providers must be enabled, and any exception here reads as false.
    return try {
        isProviderEnabled(LocationManager.GPS_PROVIDER) && isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } catch (ignored: Exception) {
        false
    }
}

@Throws(IOException::class)
fun Geocoder.getFirstZPOrBlank(
    latitude: Double,
    longitude: Double
): String {
    // Asks for at most one address. An empty or null result, or a missing postal code, yields an
    // empty string.
    val addresses = getFromLocation(latitude, longitude, 1)
    var postalCode = ""
    if ((addresses?.size ?: 0) > 0) {
        postalCode = addresses?.get(0)?.postalCode ?: ""
    }
    return postalCode
}
