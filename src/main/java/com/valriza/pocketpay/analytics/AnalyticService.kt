/*
 * Sends an AnalyticEvent to the server by calling the remote sendEvent function through
 * IServerConnection. The identifier, eventName and the JSON body are passed as string parameters.
 */
package com.valriza.pocketpay.analytics

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class AnalyticService(
    private val serverConnection: IServerConnection
): IAnalyticService  {

    companion object {
        private const val FUNCTION_NAME = "sendEvent"
        private const val IDENTIFIER_PARAM = "identifier"
        private const val EVENT_NAME_PARAM = "eventName"
        private const val BODY_PARAM = "body"
        private const val DEFAULT_MSG = "Error al mandar evento "
    }

    override fun send(analyticEvent: AnalyticEvent): Result<Boolean> {
        val params = mapOf(
            IDENTIFIER_PARAM to analyticEvent.identifier,
            EVENT_NAME_PARAM to analyticEvent.eventName,
            BODY_PARAM to analyticEvent.body.toString()
        )
        // The success callback ignores its input and always returns Result(true). DEFAULT_MSG is
        // handed to execute along with the function name and params.
        return serverConnection
            .execute(FUNCTION_NAME, params, DEFAULT_MSG){
                Result(true)
            }
    }

}
