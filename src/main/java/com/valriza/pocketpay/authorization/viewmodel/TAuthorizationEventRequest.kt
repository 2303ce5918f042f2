/*
 * Declares the single request event, Authorize, which carries two flags and a device id.
 */
package com.valriza.pocketpay.authorization.viewmodel

sealed class TAuthorizationEventRequest {
    data class Authorize(val isFirst: Boolean, val deviceId: String, val forPayment: Boolean) : TAuthorizationEventRequest()
}
