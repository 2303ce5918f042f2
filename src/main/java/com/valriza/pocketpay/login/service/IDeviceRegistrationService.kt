/*
 * Contract for registering a device token, returning a boolean result.
 */
package com.valriza.pocketpay.login.service

import com.valriza.pocketpay.core.Result

interface IDeviceRegistrationService {
    fun register(deviceToken : DeviceToken): Result<Boolean>
}
