/*
 * Turns a raw service reply, expected to be a map, into a Result. A true success flag gives the
 * data field, or true when data is absent. Any other flag gives an Error built from the message
 * and code in the nested error map.
 */
package com.valriza.pocketpay.core

class ApiResponse {
    companion object {

        private const val TARGET = "ServiceResponseHandler"
        private const val DATA = "data"
        private const val SUCCESS = "success"
        private const val ERROR = "error"

        @JvmStatic
        fun getResponse(
            apiResponse: Any?
        ): Result<Any?> {
            val response = apiResponse as Map<*, *>
            // The flag is read through toString, so a boolean true or the string "true" both
            // count, while a missing flag becomes "null" and reads as false.
            val isSuccess = response[SUCCESS].toString().toBoolean()
            return if (isSuccess) {
                Result(response[DATA] ?: true)
            } else {
                Result(
                    result = null,
                    error = Error.createApiResError(
                        errorMessage = (response[ERROR] as Map<*, *>)["message"].toString(),
                        errorCode = (response[ERROR] as Map<*, *>)["code"]?.toString() ?: "NOT_FOUND",
                        target = TARGET
                    )
                )
            }
        }

        /**
         * The same parsing for callers that name the type they expect; the data is not cast.
         */
        @JvmStatic
        @JvmName("getTypedResponse")
        fun <T> getResponse(apiResponse: Any?): Result<Any?> = getResponse(apiResponse)
    }
}
