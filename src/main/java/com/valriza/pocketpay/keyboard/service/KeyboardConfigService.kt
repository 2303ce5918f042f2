/*
 * Fetches the keyboard configuration by calling a named server function with no arguments and
 * converting its raw reply. The reply is cast to a map and wrapped by ApiResponse; on success its
 * result map becomes a KeyboardConfig.
 */
package com.valriza.pocketpay.keyboard.service

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.keyboard.KeyboardConfig
import com.valriza.pocketpay.repository.IServerConnection

class KeyboardConfigService(private val serverConnection: IServerConnection) : IGetKeyboardConfig {

    override fun getKeyboardConfig(): Result<KeyboardConfig?> {
        return serverConnection.execute(GET_CONFIG_FUNCTION_NAME, null, GET_CONFIG_DEFAULT_ERROR) { apiRes: Any? ->
            val apiResult = ApiResponse.getResponse(apiRes as Map<String, Any?>)
            if (apiResult.isSuccess) {
                Result(
                    KeyboardConfig.fromMap(apiResult.result as Map<String, Any>)
                )
            } else {
                // On failure the value is null and the API's own error object is passed through
                // unchanged.
                Result(null, apiResult.error)
            }
        }
    }

    companion object {
        private const val GET_CONFIG_FUNCTION_NAME = "getKeyboardConfig"
        private const val GET_CONFIG_DEFAULT_ERROR = "Ocurrió un error al consultar la información de la cuenta"
    }
}
