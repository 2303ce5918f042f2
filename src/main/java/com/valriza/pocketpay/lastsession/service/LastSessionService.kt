/*
 * Calls the server's setLastSession function through IServerConnection, with null as the second
 * argument and a default error message.
 */
package com.valriza.pocketpay.lastsession.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class LastSessionService(
    private val serverConnection: IServerConnection
) : ISetLastSession{
    override fun setLastSession() {
        // The last argument wraps each response in a Result. Whatever execute returns is dropped
        // here.
        serverConnection.execute(
            SET_LAST_SESSION_FUNCTION_NAME, null, SET_LAST_SESSION_DEFAULT_ERROR, { Result(it) }
        )
    }

    companion object{
        private const val SET_LAST_SESSION_FUNCTION_NAME = "setLastSession"
        private const val SET_LAST_SESSION_DEFAULT_ERROR = "Ocurrió un error al mandar la última sesión"
    }
}
