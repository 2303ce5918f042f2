/*
 * Registers a device with the server by sending its device id and Firebase token to the remote
 * registerFirebaseDevice function.
 */
package com.valriza.pocketpay.login.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class DeviceRegistrationService(private val serverConnection: IServerConnection) : IDeviceRegistrationService {

    companion object {
        private const val FUNCTION = "registerFirebaseDevice"

        private const val DEVICE_PARAM = "deviceId"
        private const val FIREBASE_PARAM = "firebaseToken"

        private const val DEFAULT_MSG = "Error al registar device"
    }

    override fun register(deviceToken : DeviceToken): Result<Boolean> {
        val params = mapOf(DEVICE_PARAM to deviceToken.deviceId , FIREBASE_PARAM to deviceToken.firebaseToken)
        // The callback ignores the response body and always yields true, so failures can only
        // surface through serverConnection.execute and its default message.
        return serverConnection.execute(FUNCTION, params, DEFAULT_MSG) {
            Result(true)
        }

    }
}
