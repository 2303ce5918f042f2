/*
 * Loads ConfigUser through the server connection by calling the getConfig function with no
 * parameters.
 */
package com.valriza.pocketpay.config.service

import com.valriza.pocketpay.api.parse.model.ConfigUser
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class SwapConfigService(private val serverConnection: IServerConnection) : IConfigManager {
    override fun getConfig(): Result<ConfigUser> = serverConnection.execute(
        FUNCTION_NAME,
        emptyMap<String, Any>(),
        DEFAULT_ERROR
    ) { res -> Result(ConfigUser.fromMap(res as Map<String, Any>)) }

    companion object {
        const val DEFAULT_ERROR = "No se pudo cargar la configuración"
        const val FUNCTION_NAME = "getConfig"
    }
}
