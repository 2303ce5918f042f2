/*
 * Supplies a single current location to callers through callbacks. It tries in turn a cached fix
 * no older than INSTANT_LOCATION_REQUEST_DURATION, the fused client's last location after a
 * location settings check, the platform providers' last known fixes, and finally one-shot provider
 * updates. getCurrentLocation checks the fine location permission, asking through Dexter when
 * needed, and then calls requestLocation, which falls back to checkProvidersLocation. That method
 * may re-enter getCurrentLocation after requesting an update. For that reason lastLocation, the
 * two request flags and pendingResponse carry state between passes, and locationListener resets
 * the flags when a fix arrives.
 */
package com.valriza.pocketpay.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.utils.extension.permissionGranted

import java.util.Calendar

class SwapLocationManager(val context: Context) : SwapLocationProvider {

    /**
     * Created on first use, so constructing the manager touches no system service; the same holds
     * for the two Play services clients below.
     */
    private val locationManager: LocationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private val locationSettings: SettingsClient by lazy {
        LocationServices.getSettingsClient(context)
    }

    private val locationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Read on each access, so it reflects any grant or revocation made since the last check; only
     * fine location is tested.
     */
    val permissionsGranted: Boolean
        get() {
            return context.permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    /**
     * Set while the settings check in requestLocation runs, and cleared on either of its outcomes.
     */
    private var inProgress = false
    /**
     * Marks that a one-shot update was requested from that provider and not yet delivered.
     * checkProvidersLocation uses these flags to ask each provider at most once per round and to
     * decide whether to wait for locationListener.
     */
    private var hasRequestedNetworkProviderLocation = false
    private var hasRequestedGpsProviderLocation = false

    /**
     * Holds the latest fix from the fused client or from a provider update; the providers' last
     * known fixes are not stored here.
     */
    internal var lastLocation: Location? = null
    /**
     * The response waiting for a requested single update, answered by locationListener.
     */
    private var pendingResponse: ((SwapLocationRequestResult) -> Unit)? = null

    private fun isGpsProviderEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun isNetworkProviderEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * A fix is fresh when wall-clock now minus Location.time is at most 1000 ms: a fix stamped 800
     * ms ago is fresh, and one stamped 1500 ms ago is not. A null fix gives false.
     */
    private fun isLastLocationValid(): Boolean {
        return lastLocation?.let { loc ->
            Calendar.getInstance().timeInMillis - loc.time <= INSTANT_LOCATION_REQUEST_DURATION
        } ?: false
    }

    override fun getCurrentLocation(response: (SwapLocationRequestResult) -> Unit) {
        // A fresh cached fix answers at once, skipping the permission check and any request.
        if (lastLocation != null && isLastLocationValid()) {
            response.invoke(SwapLocationRequestResult.Success(checkNotNull(lastLocation)))
            return
        }

        // A granted permission continues to a location request, a denial maps to NoPermissions,
        // and an error maps to Other.
        checkForLocationPermissions { permissionsResult ->
            when (permissionsResult) {
                SwapLocationPermissionsResult.SUCCESS -> {
                    // Get current location.
                    requestLocation(response)
                }
                SwapLocationPermissionsResult.DENIED -> {
                    // Permissions not granted.
                    response.invoke(SwapLocationRequestResult.Failure(CurrentLocationError.NoPermissions))
                }
                SwapLocationPermissionsResult.FAILED -> {
                    response.invoke(SwapLocationRequestResult.Failure(CurrentLocationError.Other))
                }
            }
        }
    }

    override fun checkForLocationPermissions(response: (SwapLocationPermissionsResult) -> Unit) {
        // An existing grant answers synchronously and logs no analytics event. Otherwise the
        // Dexter request answers later through one of the listener callbacks.
        if (permissionsGranted) {
            response.invoke(SwapLocationPermissionsResult.SUCCESS)
            return
        }

        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowRegisterLocation)

        Dexter.withContext(context)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                    AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedAcceptLocation)
                    response.invoke(SwapLocationPermissionsResult.SUCCESS)
                }

                override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                    AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedDenyLocation)
                    response.invoke(SwapLocationPermissionsResult.DENIED)
                }

                override fun onPermissionRationaleShouldBeShown(
                    request: PermissionRequest,
                    token: PermissionToken?
                ) {
                    // Continues straight to the system prompt without showing a rationale first.
                    token?.continuePermissionRequest()
                }
            }).withErrorListener { response.invoke(SwapLocationPermissionsResult.FAILED) }.check()
    }

    /**
     * A delivered fix is cached, answers the waiting response if any, and both request flags are
     * cleared, so later fallbacks may ask the providers again.
     */
    private val locationListener: LocationListener =
        LocationListener { // Provider location changed.
            lastLocation = it
            hasRequestedNetworkProviderLocation = false
            hasRequestedGpsProviderLocation = false
            pendingResponse?.invoke(SwapLocationRequestResult.Success(it))
            pendingResponse = null
        }

    @SuppressLint("MissingPermission")
    private fun requestLocation(response: (SwapLocationRequestResult) -> Unit) {
        // Only one settings check runs at a time; a call made meanwhile returns here without
        // starting another.
        if (inProgress) return

        inProgress = true

        // This request is used only for the settings check; no updates are requested with it.
        val locationRequest = createInstantRequest()

        val locationTask = createLocationTask(locationSettings, locationRequest)

        // Once settings are satisfied, the flag is cleared first and then the fused client's
        // cached last location is read. That location can be null when no fix exists yet.
        locationTask.addOnSuccessListener {
            inProgress = false

            locationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    lastLocation = location
                    response.invoke(SwapLocationRequestResult.Success(checkNotNull(lastLocation)))
                } else {
                    // A null fused location, or a failed read, falls back to the platform
                    // providers.
                    checkProvidersLocation(response)
                }
            }.addOnFailureListener {
                checkProvidersLocation(response)
            }

        }.addOnFailureListener {
            // A failed settings check also falls back to the providers instead of answering with a
            // failure.
            inProgress = false
            checkProvidersLocation(response)
        }
    }

    /**
     * Tries the providers' cached fixes first, then asks one provider at a time for a single
     * update, re-entering getCurrentLocation after each request.
     */
    private fun checkProvidersLocation(response: (SwapLocationRequestResult) -> Unit) {
        // Try to get last locations from providers.
        var lastKnownLocation: Location? =
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: locationManager
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER) ?: locationManager
                .getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)

        // Whichever provider supplied the cached fix, it is used only while the GPS provider is
        // enabled. With GPS off even a network fix is dropped, and updates are requested instead.
        if (lastKnownLocation != null) {
            lastKnownLocation = when (isGpsProviderEnabled()) {
                true -> lastKnownLocation
                false -> null
            }

            if (lastKnownLocation != null) {
                response.invoke(SwapLocationRequestResult.Success(lastKnownLocation))
                return
            }
        }

        // Request location updates.
        when {
            // Network is asked before GPS. A null looper makes locationListener run on the calling
            // thread's looper.
            isNetworkProviderEnabled() && !hasRequestedNetworkProviderLocation -> {
                locationManager.requestSingleUpdate(
                    LocationManager.NETWORK_PROVIDER,
                    locationListener,
                    null
                )
                hasRequestedNetworkProviderLocation = true

                // This retries after the request above. The listener may not have fired yet, so
                // the flag keeps the next pass from requesting this provider again, and the last
                // pass waits for the listener.
                getCurrentLocation(response)
            }
            // Reached when network is off or has already been asked; GPS then gets the same single
            // update and retry.
            isGpsProviderEnabled() && !hasRequestedGpsProviderLocation -> {
                locationManager.requestSingleUpdate(
                    LocationManager.GPS_PROVIDER,
                    locationListener,
                    null
                )
                hasRequestedGpsProviderLocation = true

                getCurrentLocation(response)
            }
            else -> {
                // Reached when neither provider is enabled or both have already been asked. An
                // enabled provider that was asked answers through locationListener.
                if ((hasRequestedNetworkProviderLocation && isNetworkProviderEnabled()) ||
                    (hasRequestedGpsProviderLocation && isGpsProviderEnabled())) {
                    // Only one waiting response is held, so a later pass overwrites it;
                    // locationListener answers the held response with the next delivered fix.
                    pendingResponse = response
                } else {
                    // No enabled provider is left to wait on, so the caller gets NoLocation.
                    response.invoke(SwapLocationRequestResult.Failure(CurrentLocationError.NoLocation))
                }
            }
        }
    }

    // region Helpers
    private fun createInstantRequest(): LocationRequest {
        // Asks for one high-accuracy update with every timing set to 1000 ms; the expiration
        // duration limits how long the request stays active.
        return LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            setExpirationDuration(INSTANT_LOCATION_REQUEST_DURATION)
            fastestInterval = INSTANT_LOCATION_REQUEST_DURATION
            interval = INSTANT_LOCATION_REQUEST_DURATION
            numUpdates = 1
            maxWaitTime =
                INSTANT_LOCATION_REQUEST_DURATION
        }
    }

    private fun createLocationTask(
        settingsClient: SettingsClient,
        locationRequest: LocationRequest
    ): Task<LocationSettingsResponse> {
        // The settings check covers exactly what this request needs, here high accuracy.
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()

        return settingsClient.checkLocationSettings(settingsRequest)
    }
    // endregion
}
