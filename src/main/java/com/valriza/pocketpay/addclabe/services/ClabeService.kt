/*
 * Implements both the save and the lookup services over a single IServerConnection. For each call
 * it names a remote function, builds its parameter map, supplies a default error message, and maps
 * the reply into a Result.
 */
package com.valriza.pocketpay.addclabe.services

import com.valriza.pocketpay.addclabe.ClabeInfoResponse
import com.valriza.pocketpay.addclabe.ClabeRequest
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class ClabeService (private val serverConnection: IServerConnection) :
    IAddClabeService, IInfoClabeService {

    companion object {
        private const val DEFAULT_SAVE_CLABE_MESSAGE_ERROR = "Error al guardar la CLABE"
        private const val DEFAULT_GET_CLABE_INFO_MESSAGE_ERROR = "Error al obtener info de la CLABE"
        private const val FUNCTION_NAME_SAVE_CLABE = "saveAccount"
        private const val FUNCTION_NAME_GET_CLABE_INFO = "getBank"
        private const val PARAM_CLABE = "clabe"
        private const val PARAM_NAME = "name"
        private const val PARAM_CODE = "code"

    }

    /**
     * Sends the CLABE and the holder name. On success the original request is returned as the
     * value, not anything taken from the reply.
     */
    override fun saveClabe(clabeRequest: ClabeRequest): Result<ClabeRequest> =
        serverConnection.execute(
            functionName = FUNCTION_NAME_SAVE_CLABE,
            params = mapOf(
                PARAM_CLABE to clabeRequest.clabe,
                PARAM_NAME to clabeRequest.name
            ),
            defaultErrorMessage = DEFAULT_SAVE_CLABE_MESSAGE_ERROR
        ) { Result(value = clabeRequest) }

    override fun getClabeInfo(clabe: String): Result<ClabeInfoResponse> =

        serverConnection.execute(
            functionName = FUNCTION_NAME_GET_CLABE_INFO,
            params = mapOf(

                PARAM_CODE to clabe

            ),
            defaultErrorMessage = DEFAULT_GET_CLABE_INFO_MESSAGE_ERROR
        ) {
            // The raw reply is cast unchecked to a string map and handed to
            // ClabeInfoResponse.with. The CLABE itself is sent under the code parameter.
            Result(

                value = ClabeInfoResponse.with(it as Map<String, String>)

            )
        }


}
