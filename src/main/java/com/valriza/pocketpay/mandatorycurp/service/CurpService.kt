/*
 * Saves a CURP by calling the remote function saveCurp through the server connection, with the
 * CURP sent as the single parameter curp and a fixed Spanish message supplied as the default
 * error. The response handler unwraps the raw reply with getResponse. On success it returns a
 * Result holding the payload as a String; otherwise it returns a null result with the same error.
 */
package com.valriza.pocketpay.mandatorycurp.service

import com.valriza.pocketpay.core.ApiResponse.Companion.getResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class CurpService(private val serverConnection: IServerConnection) : ISaveCurp {
    companion object {
        const val SAVE_CURP_FUNCTION_NAME = "saveCurp"
        const val SAVE_CURP_PARAM: String = "curp"
        const val SAVE_CURP_DEFAULT_ERROR =
            "Ocurrió un error al guardar el CURP, contacta a soporte"
    }

    override fun saveCurp(curp: String): Result<String> {
        val params: Map<String, String> = mapOf(SAVE_CURP_PARAM to curp)
        return serverConnection.execute(
            SAVE_CURP_FUNCTION_NAME,
            params,
            SAVE_CURP_DEFAULT_ERROR
        ) {
            // The reply is unwrapped as Result<Any?> here, so its payload is only narrowed to
            // String in the success branch.
            val response: Result<Any?> = getResponse(it)

            if (response.isSuccess) {
                Result(result = response.result as String)
            } else {
                Result(null, response.error)
            }
        }
    }
}
