/*
 * Looks up address data for a zip code through the server function findZipCode and returns it as a
 * DataFromZipCode wrapped in a Result. The zip code is the only argument. The reply map holds
 * values of any type and is passed whole to DataFromZipCode.fromMap on success, while a failed
 * reply returns the server's error.
 */
package com.valriza.pocketpay.signup.data.network

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.signup.data.model.DataFromZipCode
import com.valriza.pocketpay.signup.data.service.IGetDataFromZipCodeService

class GetDataFromZipCodeNetwork(private val serverConnection: IServerConnection) : IGetDataFromZipCodeService {
    companion object {
        private const val FUNCTION_FIND_ZIP_CODE = "findZipCode"
        private const val DEFAULT_FIND_ZIP_CODE = "No se ha podido encontrar el código postal."
        private const val ZIP_CODE = "zipCode"
    }

    override suspend fun invoke(zipCode: String): Result<DataFromZipCode> {
        // Casting to Any makes the argument map a Map<String, Any> rather than a Map<String,
        // String>.
        val args = mapOf(Pair(ZIP_CODE, zipCode as Any))

        return serverConnection.execute(FUNCTION_FIND_ZIP_CODE, args, DEFAULT_FIND_ZIP_CODE) {
            val response = ApiResponse.getResponse(it as Map<*, *>)
            if (response.isSuccess) {
                // Values are typed Any here, unlike the other calls, so fromMap receives them
                // without assuming they are strings.
                val result = DataFromZipCode.fromMap(response.result as Map<String, Any>)
                Result(success = result)
            } else {
                Result(failure = response.error)
            }
        }
    }
}
