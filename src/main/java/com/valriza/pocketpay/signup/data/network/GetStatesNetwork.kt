/*
 * Fetches the state catalog from the server by calling the remote function with no parameters. A
 * successful reply is turned into a list of address catalog fields tagged as states. The server
 * connection runs the call and this lambda maps the raw reply. An unsuccessful reply is passed on
 * as an error result carrying the API's error.
 */
package com.valriza.pocketpay.signup.data.network

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.signup.data.model.AddressCatalogField
import com.valriza.pocketpay.signup.data.service.IGetStatesService

class GetStatesNetwork(private val serverConnection: IServerConnection) : IGetStatesService {

    private companion object {
        const val FUNCTION_GET_STATES = "catalogState"
        const val DEFAULT_ERROR_GET_STATES = "No se han podido cargar los países."
    }

    override suspend fun invoke(): Result<List<AddressCatalogField>> {
        return serverConnection.execute(
            FUNCTION_GET_STATES, null, DEFAULT_ERROR_GET_STATES
        ) { apiRes ->
            val resApi = ApiResponse.getResponse<Map<String, Map<String, String>>>(apiRes)
            if (resApi.isSuccess) {
                val states =
                    AddressCatalogField.fromArrayMap(
                        resApi.result as ArrayList<Map<String, String>>,
                        AddressCatalogField.FieldType.STATE
                    )
                Result(states)
            } else {
                Result(error = resApi.error)
            }
        }
    }
}
