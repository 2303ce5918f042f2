package com.valriza.pocketpay.core

/**
 * Helpers to parse the result maps returned by the backend
 */
class ResultParser {
    companion object {
        const val codeError = "code"
        const val dataKey = "data"
        const val successKey = "success"
        const val errorKey = "error"
        const val messageKey = "message"

        /**
         * Expects map["data"]["message"]; a missing data map fails the cast and a missing message
         * throws a NullPointerException.
         */
        @JvmField
        val successMessageParser = { map: Map<String, Any?> ->
            val data = map[dataKey] as Map<String, Any>
            Result(data[messageKey]?.toString()!!)
        }

        /**
         * toBoolean gives true only for "true", ignoring case; any other message gives false.
         */
        @JvmField
        val successMessageBooleanParser = { map: Map<String, Any?> ->
            val data = map[dataKey] as Map<String, Any>
            Result(data[messageKey]?.toString()!!.toBoolean())
        }

        /**
         * It's a fulfilled parser of LinkedHashMap containing and returning the result of API
         * Call
         *
         * Note: the data here do not contains objects, just Booleans or strings as default
         * messages from server
         *
         * @return [Boolean] or null if the key don't exist or can't by cast to Boolean
         */
        @JvmStatic
        fun getResultBinaryOrNull(hashMap: Map<String, Any?>): Boolean? {
            return try {
                // A missing key casts null to Boolean and throws, so absent and non-Boolean values
                // both return null.
                hashMap[successKey] as Boolean
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Parse the responses from Back-end on out method parser is @see getResultBinaryOrNull to validate
         * first!!!!
         *
         * This method support just success false!!!!
         */
        @JvmStatic
        fun parseWrapperError(hashMap: Map<String, Any?>): Error {
            require(hashMap.containsKey(successKey)) {
                "The map needs success key use getResultBinaryOrNull method before this"
            }

            // A non-Boolean success value fails the cast here rather than the require.
            require(!(hashMap[successKey] as Boolean)) {
                "This methods need a argument of false in key $successKey"
            }

            // Outer code is PARSE_ERROR, message copied from the inner error, which stays as the
            // only inner entry.
            return (hashMap[errorKey] as Map<String, Any?>).run {
                val innerError = parseFromInnerError(this)
                Error(errorCode = "PARSE_ERROR", errorMessage = innerError.errorMessage, innerErrorList = listOf(innerError))
            }
        }

        /**
         * toString turns a missing code or message into the text "null" instead of failing.
         */
        @JvmStatic
        private fun parseFromInnerError(hashMap: Map<String, Any?>) =
            Error(hashMap[codeError].toString(), hashMap[messageKey].toString())

        /**
         * Default parser for our backend wrapper.
         *
         * @param [map] This is that we need parse because is out response.
         * @param [defaultError] When we have any error in the first or second layer and we don't know
         * what will be happening then we always return this error.
         *
         * @return [Result] it can contain just a [Result.result] or [Result.error]. And error can be
         * a internal error creating by our backend and we just parsing out information.
         *
         * Note: it no catch any error!!!!
         */
        @JvmStatic
        fun <T> tryToParseError(map: Map<String, Any?>, defaultError: Error, successParser: (Map<String, Any?>) -> Result<T>): Result<T> {
            // No usable success flag gives defaultError; false parses the backend error; true
            // hands the map to successParser.
            return getResultBinaryOrNull(map)?.let {
                if (it) {
                    successParser(map)
                } else Result(null, parseWrapperError(map))
            } ?: Result(null, defaultError)
        }
    }
}
