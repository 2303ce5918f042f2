/*
 * Fetches contingency alerts by calling a named server function with no parameters, then turns the
 * response body into a Result.
 */
package com.valriza.pocketpay.contingencyalert.data.network

import com.valriza.pocketpay.contingencyalert.data.model.ContingencyAlert
import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class ContingencyAlertService(private val serverConnection: IServerConnection) : IContingencyAlertService {

    companion object {
        private const val DEFAULT_ERROR_CONTINGENCY_ALERT = "Ha ocurrido un error de comunicación"
        private const val GET_CONTINGENCY_ALERTS_FUNCTION_NAME = "SWlistContingencyNotification"
    }

    override suspend operator fun invoke(): Result<List<ContingencyAlert>> {
        return serverConnection.execute(
            functionName = GET_CONTINGENCY_ALERTS_FUNCTION_NAME,
            params =  null,
            defaultErrorMessage = DEFAULT_ERROR_CONTINGENCY_ALERT
        ) { body ->
            val response = ApiResponse.getResponse(body)
            // On success the result is read as a list of maps, and each map becomes one alert. An
            // empty list gives an empty, non-null data list.
            if (response.isSuccess) {
                val contingencyAlerts = arrayListOf<ContingencyAlert>()
                (response.result as ArrayList<HashMap<String,Any>>).forEach {
                    contingencyAlerts.add(ContingencyAlert.fromMap(it))
                }
                Result(data = contingencyAlerts)
            } else {
                // A failed response carries its error with null data, so callers must check the
                // error before using data.
                Result(data = null, error = response.error)
            }
        }
    }

}
