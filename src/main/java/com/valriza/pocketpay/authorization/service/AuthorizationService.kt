/*
 * Calls two remote server functions through the injected connection and turns each raw reply into
 * a Result. Each method first blocks the calling thread with a fixed sleep. It then hands execute
 * a function name, a one-entry parameter map, a default message and a lambda that casts the reply
 * to a map and reads it through ApiResponse. pAuthorize yields the reply's String result and
 * tAuthorize its Boolean result.
 */
package com.valriza.pocketpay.authorization.service

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class AuthorizationService(private val serverConnection: IServerConnection) :
    IAuthorizationService {
    companion object {
        private const val P_AUTHORIZE_FUNCTION_NAME = "verifyPassword"
        private const val P_AUTHORIZE_PARAM_PASSWORD = "password"
        private const val P_AUTHORIZE_DEFAULT_ERROR = "No se ha authorizado"
        private const val T_AUTHORIZE_FUNCTION_NAME = "verifyTransactionalSession"
        private const val T_AUTHORIZE_PARAM = "token"
        private const val T_AUTHORIZE_DEFAULT_ERROR = "No se ha authorizado"
    }

    /**
     * A success reply whose result is null still gets an internal error attached, tagged with this
     * function's name.
     */
    override fun pAuthorize(p: String): Result<String> {
        // Thread.sleep blocks the caller for 500 ms, so this call belongs on a background thread.
        Thread.sleep(500)
        return serverConnection.execute(
            P_AUTHORIZE_FUNCTION_NAME,
            mapOf<String, Any>(Pair(P_AUTHORIZE_PARAM_PASSWORD, p)),
            P_AUTHORIZE_DEFAULT_ERROR
        ) {
            val response = ApiResponse.getResponse(it as Map<*, *>)
            if (response.isSuccess) {
                if (response.result != null) {
                    Result(response.result as String, null)
                } else {
                    Result(
                        response.result as String?,
                        Error.createInternalError(
                            P_AUTHORIZE_DEFAULT_ERROR,
                            P_AUTHORIZE_FUNCTION_NAME
                        )
                    )
                }
            } else {
                // A failed reply passes on its own error with a null value.
                Result(null, response.error)
            }
        }
    }

    override fun tAuthorize(t: String): Result<Boolean> {
        // This sleep blocks the caller for 1000 ms before the server call.
        Thread.sleep(1000)
        return serverConnection.execute(
            T_AUTHORIZE_FUNCTION_NAME,
            mapOf<String, Any>(Pair(T_AUTHORIZE_PARAM, t)),
            T_AUTHORIZE_DEFAULT_ERROR
        ) {
            val response = ApiResponse.getResponse(it as Map<*, *>)
            if (response.isSuccess) {
                // A successful reply must carry a Boolean result; a null or any other type makes
                // this cast throw.
                Result(response.result as Boolean, null)
            } else {
                // On failure the value is false rather than null, alongside the reply's error.
                Result(false, response.error)
            }
        }
    }
}
