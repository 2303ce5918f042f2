/*
 * Loads the country catalog from the server function catalogCountry, which takes no arguments.
 * invoke passes null as the argument map. It unwraps the reply with ApiResponse and, on success,
 * maps every entry of the returned list to an AddressCatalogField tagged as a country. On failure
 * it returns the server's error.
 */
package com.valriza.pocketpay.signup.data.network

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.signup.data.model.AddressCatalogField
import com.valriza.pocketpay.signup.data.service.IGetCountriesService

class GetCountriesNetwork(private val serverConnection: IServerConnection) : IGetCountriesService {
    companion object {
        private const val FUNCTION_GET_COUNTRIES = "catalogCountry"
        private const val DEFAULT_ERROR_GET_COUNTRIES = "No se han podido cargar los países."
    }

    /**
     * The suppression covers the unchecked cast of the result to a list of string maps.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Result<List<AddressCatalogField>> {
        return serverConnection.execute(FUNCTION_GET_COUNTRIES, null, DEFAULT_ERROR_GET_COUNTRIES) {
            val response = ApiResponse.getResponse(it as Map<*, *>)

            if (response.isSuccess) {
                // The result must be an ArrayList; any other list type makes this cast throw.
                // FieldType.COUNTRY labels every item built from it.
                val result = AddressCatalogField.fromArrayMap(response.result as ArrayList<Map<String, String>>, AddressCatalogField.FieldType.COUNTRY)
                Result(success = result)
            } else {
                Result(failure = response.error)
            }
        }
    }
}
