/*
 * Password-related requests, each carrying the phone it applies to; as data classes, events with
 * equal phones are equal.
 */
package com.valriza.pocketpay.login.viewmodel

sealed class LoginPasswordEventRequest {
    data class RequestResetPassword(val phone: String) : LoginPasswordEventRequest()
    data class RequestResetPasswordLink(val phone: String) : LoginPasswordEventRequest()
    data class GeneratePassword(val phone: String) : LoginPasswordEventRequest()
}
