/*
 * Sends user and installation registration data to the server by calling named server functions
 * through IServerConnection. Each method packs its arguments into a map keyed by the companion
 * constants. It hands that map to execute along with a function name and the shared default error
 * message. The trailing block always builds Result(true), so the Boolean itself carries no
 * response data.
 */
package com.valriza.pocketpay.api.parse.controller

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class UserInstallationFunc(private val serverConnection: IServerConnection) : IUserInstallation {


    override fun setupUser(deviceToken: String, deviceName: String, installationId: String): Result<Boolean> {
        // The keys are sent as the function's parameter names, and installationId uses the same
        // key as in setupUserInstallation.
        val result = mapOf(
                PARAM_TOKEN to deviceToken,
                PARAM_NAME to deviceName,
                INSTALLATION_PARAM to installationId
        )
        return serverConnection.execute(FUNCTION_NAME_SET_UP, result, DEFAULT_ERRROR){
            Result(true)
        }
    }

    override fun setAppVersion(appVersion: String): Result<Boolean> {
        val result = mapOf(
                APP_VERSION_PARAM to appVersion)
        return serverConnection.execute(FUNCTION_SET_APP_VERSION, result, DEFAULT_ERRROR){
            Result(true)
        }
    }

    override fun setupUserInstallation(installationId: String, deviceInfo: String, osInfo: String): Result<Boolean> {
        val result = mapOf(
                INSTALLATION_PARAM to installationId,
                DEVICE_INFO_PARAM to deviceInfo,
                OS_INFO_PARAM to osInfo
        )
        // This calls the "setUserInstallation" server function, not one named after this method.
        return serverConnection.execute(FUNCTION_NAME, result, DEFAULT_ERRROR){
            Result(true)
        }
    }

    companion object {
        const val PARAM_TOKEN = "token"
        const val PARAM_NAME = "deviceName"
        const val INSTALLATION_PARAM = "installationId"
        const val DEVICE_INFO_PARAM = "deviceInfo"
        const val OS_INFO_PARAM = "osInfo"
        const val APP_VERSION_PARAM = "appVersion"
        const val FUNCTION_NAME = "setUserInstallation"
        const val FUNCTION_NAME_SET_UP = "setupUser"
        const val FUNCTION_SET_APP_VERSION = "setAppVersion"
        const val DEFAULT_ERRROR = "No se ha podido actualizar la cuenta"
    }
}
