package com.valriza.pocketpay.repository

import com.valriza.pocketpay.core.Result

interface IServerConnection {
    /**
     * handler turns the raw decoded server response into the caller's typed Result.
     */
    fun <T> execute(
        functionName: String,
        params: Map<String, Any?>? = null,
        defaultErrorMessage: String,
        handler: (Any?) -> Result<T>
    ): Result<T>
}
