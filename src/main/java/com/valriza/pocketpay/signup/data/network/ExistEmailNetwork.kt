/*
 * Checks through the server function emailExists whether an email address is already in use, and
 * wraps the reply in a Result. The same connection and ApiResponse handling as the CURP check is
 * used: the address goes out as the "email" argument. A successful reply becomes an
 * ExistEmailResponse, and any other reply returns the server's error.
 */
package com.valriza.pocketpay.signup.data.network

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.signup.data.model.ExistEmailResponse
import com.valriza.pocketpay.signup.data.service.IExistEmailService

class ExistEmailNetwork(private val serverConnection: IServerConnection) : IExistEmailService {
    companion object {
        private const val FUNCTION_EXIST_CURP = "emailExists"
        private const val DEFAULT_ERROR_EXIST_CURP = "No se han podido validar el Email."
        private const val EMAIL = "email"
    }

    /**
     * The parameter named curp carries the email address sent under the EMAIL key.
     */
    override suspend fun invoke(curp: String): Result<ExistEmailResponse> {
        val args = mapOf(Pair(EMAIL, curp))
        return serverConnection.execute(FUNCTION_EXIST_CURP, args, DEFAULT_ERROR_EXIST_CURP) {
            val response = ApiResponse.getResponse(it as Map<*, *>)

            if (response.isSuccess) {
                val result = ExistEmailResponse.fromMap(response.result as Map<String, String>)
                Result(success = result)
            } else {
                Result(failure = response.error)
            }
        }
    }
}
