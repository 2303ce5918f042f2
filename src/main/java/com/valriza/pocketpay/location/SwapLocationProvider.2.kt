package com.valriza.pocketpay.location

import java.util.concurrent.TimeUnit

/**
 * Duration of an instant location request, in milliseconds.
 */
val INSTANT_LOCATION_REQUEST_DURATION = TimeUnit.SECONDS.toMillis(1)
