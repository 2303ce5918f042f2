package com.valriza.pocketpay.core

/**
 * The object with the possible result/errors. You never will have result and error at a same instance
 *
 * @param [result] The response object Can by null only if error isn't null
 * @param [error] The error object Can by null only if result isn't null
 *
 * @see [hasError]
 * @see [isSuccess]
 */
data class Result<T>(val result: T? = null, val error: Error? = null) : ResultConnection() {
    /**
     * Computed once at construction; error is a val, so these never change.
     */
    val hasError: Boolean = error != null
    val isSuccess: Boolean = !hasError

    /**
     * If we have to result than we have a error
     */
    init {
        // Only the all-null case is rejected; result and error may both be set.
        if (result == null && error == null) {
            throw IllegalStateException("Result must have result or error")
        }
    }

    /**
     * By use this method we can check the error code and with contain the same instance return TRUE
     * to same.
     *
     * @param [errorCode] The possible code that we have inside the error or inner error; if no have
     * error or the error does't contain the same code we return FALSE
     */
    fun containsErrorCode(errorCode: String): Boolean {
        // Checks the top-level code first, then inner errors at any depth.
        return error?.let {
            if (it.errorCode == errorCode) {
                return true
            }
            return foundErrorCodeInList(it.innerErrorList, errorCode)
        } ?: false
    }

    companion object {
        /** The same two values under the other names that callers give them. */
        operator fun <T> invoke(
            success: T? = null, value: T? = null, data: T? = null, res: T? = null,
            failure: Error? = null, msg: Error? = null, exeption: Error? = null, error: Error? = null
        ) = Result(success ?: value ?: data ?: res, failure ?: msg ?: exeption ?: error)
    }

    private fun foundErrorCodeInList(list: List<Error>, errorCode: String): Boolean {
        var isTheSame = false

        if (list.isNotEmpty()) {
            list.forEach {
                if (it.errorCode == errorCode) {
                    isTheSame = true
                    // return@forEach only skips to the next element, so the scan goes on after a
                    // match, but the flag stays true.
                    return@forEach
                }

                if (foundErrorCodeInList(it.innerErrorList, errorCode)) {
                    isTheSame = true
                    return@forEach
                }
            }
        }

        return isTheSame
    }
}
