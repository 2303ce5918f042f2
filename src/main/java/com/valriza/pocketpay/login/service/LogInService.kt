/*
 * Logs a user in by building a parameter map from a LoginModel and calling the remote logIn
 * function through the server connection, wrapping the returned value as a UserToken. The map
 * carries only the credentials that are present, plus device session data, a fixed OS name and the
 * app version. The installation id is read from the current Installation.
 */
package com.valriza.pocketpay.login.service

import com.valriza.pocketpay.api.parse.model.Installation
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.login.model.LoginModel
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.user.service.IAppVersionContextService

class LogInService(private val appVersionContextService: IAppVersionContextService,
                   private val serverConnection: IServerConnection) : ILoginService {

    companion object {
        private const val FUNCTION_NAME = "logIn"

        private const val phoneParam = "phone"
        private const val emailParam = "email"
        private const val facebookIdParam = "facebookId"
        private const val pinParam = "pin"
        private const val passwordParam = "password"
        private const val facebookDataParam = "fbData"
        private const val osNameParam = "osName"
        private const val osVersionParam = "osVersion"
        private const val deviceModelParam = "deviceModel"
        private const val deviceIdParam = "deviceId"
        private const val appVersionParam = "appVersion"

        private const val DEFAULT_ERROR_MESSAGE = "Por el momento el servicio de login no esta disponible."
    }

    override fun getInstallationId() = Installation.current().installationId

    /**
     * The callback casts the response to String, so any other response type throws inside the
     * callback instead of producing a token.
     */
    override fun getToken(loginModel: LoginModel) = serverConnection.execute(FUNCTION_NAME, getParamsAsMap(loginModel), DEFAULT_ERROR_MESSAGE) {
        val userToken = UserToken(it as String)

        Result(userToken)
    }

    private fun getParamsAsMap(loginModel: LoginModel): Map<String, Any> {
        val params: MutableMap<String, Any> = mutableMapOf()

        // Each optional credential is added only when non-null, so an absent key means the field
        // was not supplied.
        loginModel.facebookId?.let { params[facebookIdParam] = it }

        loginModel.email?.let { params[emailParam] = it }

        loginModel.phone?.let { params[phoneParam] = it }

        loginModel.facebookData?.let { params[facebookDataParam] = it }

        // Device fields are always sent, and osName is fixed to android whatever the session
        // holds.
        loginModel.loginDeviceSession.run {
            params[osNameParam] = "android"
            params[osVersionParam] = osVersion
            params[deviceModelParam] = deviceModel
            params[deviceIdParam] = deviceId
        }

        // Pin and password are skipped only when empty, e.g. pin "1234" adds pin=1234 while ""
        // adds no key.
        if (loginModel.pin != "") loginModel.pin.let { params[pinParam] = it }

        if (loginModel.pass != "") loginModel.pass.let { params[passwordParam] = it }

        // The app version comes from the current device context on every call, not from the
        // LoginModel.
        params[appVersionParam] = appVersionContextService.userDevice().versionName

        return params
    }
}
