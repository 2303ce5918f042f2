/*
 * Describes an app or API error with a code, message, optional target, nested errors, exception
 * and developer message. The factories either fix the code to INTERNAL_ERROR for internal failures
 * or take the code from the API for service errors. toJson serializes the whole error tree
 * recursively, and isTokenError recognises an invalid transaction token.
 */
package com.valriza.pocketpay.core

import org.json.JSONArray
import org.json.JSONObject

data class Error(
    val errorCode: String,
    val errorMessage: String,
    val target: String = "",
    val innerErrorList: List<Error> = emptyList(),
    val exception: Exception? = null,
    val developerErrorMessage: String? = null
) {
    /** Callers name the code, message and failed value also id/code, message and value. */
    constructor(id: String, message: String, value: String) : this(id, message, value, emptyList())
    /**
     * Leaves target empty, so toJson omits it.
     */
    constructor(code: String, message: String) : this(code, message, "", emptyList())

    companion object {
        const val INTERNAL_ERROR = "INTERNAL_ERROR_APP"
        const val PARSE_ERROR = "PARSE_ERROR"

        @JvmStatic
        fun createInternalError(
            errorMessage: String,
            target: String,
            exception: Exception? = null,
            innerErrorList: List<Error> = emptyList(),
            developerErrorMessage: String? = null
        ): Error {
            return Error(
                errorCode = INTERNAL_ERROR,
                errorMessage = errorMessage,
                target = target,
                innerErrorList = innerErrorList,
                exception = exception,
                developerErrorMessage = developerErrorMessage
            )
        }

        // Unlike createInternalError, this takes its code from the caller and never sets
        // developerErrorMessage.
        @JvmStatic
        fun createApiResError(
            errorMessage: String,
            errorCode: String,
            target: String,
            exception: Exception? = null,
            innerErrorList: List<Error> = emptyList()
        ): Error {
            return Error(
                errorCode = errorCode,
                errorMessage = errorMessage,
                target = target,
                innerErrorList = innerErrorList,
                exception = exception
            )
        }
    }

    fun toJson(): JSONObject {
        val jsonObj = JSONObject()
        with(jsonObj) {
            put("code", errorCode)
            put("message", errorMessage)

            // An empty target is left out of the JSON instead of being written as an empty string.
            if (target.isNotEmpty()) {
                put("target", target)
            }

            // Each inner error serializes itself, so nesting of any depth becomes nested details
            // arrays.
            JSONArray().run {
                innerErrorList.forEach {
                    this.put(it.toJson())
                }
                // Inside run, put with a string key resolves to the outer JSONObject, and details
                // is added only when at least one inner error exists.
                if (this.length() > 0) {
                    put("details", this)
                }
            }

            if (exception != null) {
                put("exception", exception)
            }
        }
        return jsonObj
    }

    /**
     * True when either the message or the code contains the invalid-token code, so a match inside
     * longer text also counts.
     */
    fun isTokenError(): Boolean {
        return errorMessage.contains(ErrorCode.INVALID_TX_TOKEN.code) || errorCode.contains(
            ErrorCode.INVALID_TX_TOKEN.code)
    }
}
