/*
 * Contract for obtaining a device token, which may block until it arrives.
 */
package com.valriza.pocketpay.notification

interface INotificationService {
    @Throws(InterruptedException::class)
    fun registerDeviceForToken() : String
}
