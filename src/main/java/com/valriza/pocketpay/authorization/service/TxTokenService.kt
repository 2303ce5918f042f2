/*
 * Fetches the transactional id and the transactional token through parameterless remote calls on
 * the shared connection. Both methods have the same shape. execute receives the function name, a
 * null parameter map and a default message. Its lambda reads the map reply through ApiResponse and
 * builds a Result.
 */
package com.valriza.pocketpay.authorization.service

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class TxTokenService(private val serverConnection: IServerConnection) :ITxTokenService {
    companion object {
        private const val GET_TX_ID_FUNCTION_NAME = "getTransactionalId"
        private const val GET_TX_ID_DEFAULT_ERROR = "Ocurrió un error, contacte a soporte (2312)"
        private const val GET_TX_TOKEN_FUNCTION_NAME = "getTransactionalToken"
        private const val GET_TX_TOKEN_DEFAULT_ERROR = "Ocurrió un error, contacte a soporte (1910)"
    }

    override fun getTransactionalId(): Result<String> {
        return serverConnection.execute(
            GET_TX_ID_FUNCTION_NAME,
            null,
            GET_TX_ID_DEFAULT_ERROR
        ) {
            val response = ApiResponse.getResponse(it as Map<*, *>)
            if (response.isSuccess) {
                // On success the reply's result is cast to String, so a non-String result throws
                // here.
                Result(response.result as String)
            } else {
                // The !! requires every failed reply to carry an error; a null error throws
                // instead of returning.
                Result(null, response.error!!)
            }
        }
    }

    override fun getTransactionalToken(): Result<String> {
        return serverConnection.execute(
            GET_TX_TOKEN_FUNCTION_NAME,
            null,
            GET_TX_TOKEN_DEFAULT_ERROR
        ) {
            val response = ApiResponse.getResponse(it as Map<*, *>)
            if (response.isSuccess) {
                Result(response.result as String)
            } else {
                Result(null, response.error!!)
            }
        }
    }
}
