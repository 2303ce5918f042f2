package com.valriza.pocketpay.api.firebase

import android.os.Bundle

/**
 * Logs an analytics event with its parameters; AnalyticsEvents sends it to every provider.
 */
interface IAnalyticsEvent {
    fun logEvent(event: AnalyticsEvents.Event, bundle: Bundle)
}
