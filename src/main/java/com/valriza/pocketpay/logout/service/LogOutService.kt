/*
 * Performs logout by asking the server connection to run the remote removeChannel function with no
 * parameters and a fixed user-facing error message.
 */
package com.valriza.pocketpay.logout.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class LogOutService(private val serverConnection: IServerConnection):IRemoveChannel {
    override fun removeChannel(): Result<Boolean> {
        val errorDB = DEFAULT_ERROR_DELETE_CHANNEL
        // The lambda ignores the response and always yields Result(true, null); how failures
        // surface is decided by execute, which receives errorDB.
        return serverConnection.execute(FUNCTION_NAME_DELETE_CHANNEL,null,errorDB){Result(true, null)}
    }

    companion object {
        private const val FUNCTION_NAME_DELETE_CHANNEL = "removeChannel"
        private const val DEFAULT_ERROR_DELETE_CHANNEL = "Ocurrió un error al cerrar sesión, si siguen los problemas, por favor contacta a soporte"
    }
}
