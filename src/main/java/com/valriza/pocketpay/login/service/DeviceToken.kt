/*
 * Pairs a device id with an optional Firebase token for registration.
 */
package com.valriza.pocketpay.login.service

data class DeviceToken(val deviceId : String, val firebaseToken : String?)
