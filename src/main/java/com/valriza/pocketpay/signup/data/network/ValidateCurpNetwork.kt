/*
 * Checks a CURP with the server by sending it as the single curp parameter to the validation
 * function. A successful reply is mapped into a ValidateCurpResponse. The server connection
 * performs the call with a default error message, and the lambda passes an unsuccessful reply
 * through as an error result.
 */
package com.valriza.pocketpay.signup.data.network

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.signup.data.model.ValidateCurpResponse
import com.valriza.pocketpay.signup.data.service.IValidateCurp

class ValidateCurpNetwork(private val serverConnection: IServerConnection) : IValidateCurp {

    private companion object {
        const val FUNCTION_VALIDATE_CURP = "validateCurp"
        const val DEFAULT_ERROR_VALIDATE_CURP = "No se han podido cargar los datos del CURP."
        const val CURP = "curp"
    }

    override suspend fun invoke(curp: String): Result<ValidateCurpResponse> {
        val params = mapOf(CURP to curp)
        return serverConnection.execute(
            FUNCTION_VALIDATE_CURP, params, DEFAULT_ERROR_VALIDATE_CURP
        ) { apiRes ->
            val resApi = ApiResponse.getResponse<Map<String, String>>(apiRes)
            if (resApi.isSuccess) {
                // The reply is expected to be a flat map of strings, which fromMap reads into the
                // response model.
                val validateCurpResponse = ValidateCurpResponse.fromMap(resApi.result as Map<String, String>)
                Result(result = validateCurpResponse)
            } else {
                Result(error = resApi.error)
            }
        }
    }
}
