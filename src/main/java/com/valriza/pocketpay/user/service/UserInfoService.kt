/*
 * Wraps named server functions called through serverConnection.execute, plus a local read of the
 * device's Parse installation id, returning every outcome as a Result. Each server call builds a
 * parameter map, names the function, supplies a fallback error message, and passes a lambda that
 * converts the response map into a model. getInstallationID catches exceptions and returns them as
 * Result errors instead of throwing them.
 */
package com.valriza.pocketpay.user.service

import com.parse.ParseException
import com.parse.ParseInstallation
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.qr.QRResult
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.user.model.ServerUserInstallation
import com.valriza.pocketpay.user.model.UserGeneralProperties
import com.valriza.pocketpay.utils.toplevel.createErrorFromParse

class UserInfoService(
    private val serverConnection: IServerConnection,
    private val appVersionContextService: IAppVersionContextService
) : IUserInfoService {

    companion object {
        /**
         * The shared fallback error message for getInstallationID, fetch and
         * getInstallationFromServer.
         */
        private const val BASE_ERROR: String = "Unable to call getUserInfo"
        private const val FUNCTION_NAME: String = "getUserInfo"
        private const val FUNCTION_GET_USER_INSTALLATION: String = "getLastUpdatedInstallation"
        private const val TARGET: String = "getUserInfo"

        private const val appVersionParam: String = "appVersion"
        private const val GET_USER_WITH_QR_FUNCTION_NAME: String = "getUserWithQR"
        private const val GET_USER_WITH_QR_PARAM: String = "qr"
    }

    /**
     * Reads the id from the current Parse installation on the device. A ParseException goes
     * through createErrorFromParse, and any other exception becomes an internal error that uses
     * its message, or BASE_ERROR when the message is null.
     */
    override fun getInstallationID(): Result<String> {
        return try {
            Result(value = ParseInstallation.getCurrentInstallation().installationId)
        } catch (p: ParseException) {
            Result(error = createErrorFromParse(p, BASE_ERROR, "getInstallationID"))
        } catch (ex: Exception) {
            Result(
                error = Error.createInternalError(
                    errorMessage = ex.message ?: BASE_ERROR,
                    exception = ex,
                    target = "getInstallationID"
                )
            )
        }
    }

    override fun fetch(): Result<UserGeneralProperties> {
        // The server receives the app's version name from the device context under the key
        // "appVersion".
        val params = mapOf(appVersionParam to appVersionContextService.userDevice().versionName)
        // The lambda casts the response to HashMap before building UserGeneralProperties, so a
        // response of any other Map type would fail the cast.
        return serverConnection.execute(functionName = FUNCTION_NAME, params = params, defaultErrorMessage = BASE_ERROR) { map ->
            Result(UserGeneralProperties.with(map as HashMap<String, Any>))
        }
    }

    /**
     * Takes no parameters. The response is cast to a Map and handed to
     * ServerUserInstallation.fromMap.
     */
    override fun getInstallationFromServer(): Result<ServerUserInstallation> {
        return serverConnection.execute(
            functionName = FUNCTION_GET_USER_INSTALLATION,
            params = emptyMap(),
            defaultErrorMessage = BASE_ERROR
        ) { map ->
            Result(ServerUserInstallation.fromMap(map as Map<String, Any>))
        }
    }

    /**
     * Sends the QR string unchanged under "qr". The fallback error message here is empty, unlike
     * the BASE_ERROR used by the other calls.
     */
    override fun getUserWithQR(qr: String): Result<QRResult> {
        return serverConnection.execute(
            functionName = GET_USER_WITH_QR_FUNCTION_NAME,
            params = mapOf(GET_USER_WITH_QR_PARAM to qr),
            defaultErrorMessage = ""
        ) { map ->
            Result(QRResult.parseQRResult(map))
        }
    }
}
