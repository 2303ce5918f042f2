/*
 * Asks the server function curpExists whether a CURP is already registered and turns the reply
 * into a Result. invoke sends the CURP as the single "curp" argument through the injected server
 * connection. It unwraps the raw reply with ApiResponse and returns an ExistCurpResponse on
 * success or the server's error on failure.
 */
package com.valriza.pocketpay.signup.data.network

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.signup.data.model.ExistCurpResponse
import com.valriza.pocketpay.signup.data.service.IExistCurpService

class ExistCurpNetwork(private val serverConnection: IServerConnection) : IExistCurpService {
    companion object {
        private const val FUNCTION_EXIST_CURP = "curpExists"
        private const val DEFAULT_ERROR_EXIST_CURP = "No se ha podido validar el CURP."
        private const val CURP = "curp"
    }

    override suspend fun invoke(curp: String): Result<ExistCurpResponse> {
        val args = mapOf(Pair(CURP, curp))
        return serverConnection.execute(FUNCTION_EXIST_CURP, args, DEFAULT_ERROR_EXIST_CURP) {
            // The cast throws if the raw reply is not a Map.
            val response = ApiResponse.getResponse(it as Map<*, *>)

            if (response.isSuccess) {
                // The generic cast is unchecked, so a non-string value in the map goes unnoticed
                // until something reads it as a String.
                val result = ExistCurpResponse.fromMap(response.result as Map<String, String>)
                Result(success = result)
            } else {
                Result(failure = response.error)
            }
        }
    }
}
