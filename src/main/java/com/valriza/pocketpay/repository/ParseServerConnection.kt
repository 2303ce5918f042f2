/*
 * Runs a named Parse Cloud function through the Parse SDK and passes its response map to the
 * caller's handler. Failures are returned as a Result holding only an error.
 */
package com.valriza.pocketpay.repository

import com.parse.ParseCloud
import com.parse.ParseException
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.utils.toplevel.createErrorFromParse

class ParseServerConnection : IServerConnection {

    override fun <T> execute(
        functionName: String,
        params: Map<String, Any?>?,
        defaultErrorMessage: String,
        handler: (Any?) -> Result<T>
    ): Result<T> {
        return try {
            // A null params map is sent as an empty map.
            val response: Map<String, Any> = ParseCloud.callFunction(functionName, params ?: emptyMap<String, Any>())
            handler(response)
        } catch (e: ParseException) {
            val error = createErrorFromParse(e, defaultErrorMessage, functionName)
            Result(null, error)
        } catch (e: Exception) {
            val errorMessage = e.message ?: defaultErrorMessage
            val error = Error.createInternalError(errorMessage, functionName, e)
            Result(null, error)
        }
    }
}
