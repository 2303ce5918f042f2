package com.valriza.pocketpay.repository

import com.valriza.pocketpay.core.Result

interface IServerConnection {
    /**
     * castFunction turns the raw decoded server response into the caller's typed Result.
     */
    fun <T> execute(
        functionName: String,
        params: Map<String, Any?>? = null,
        defaultError: String,
        castFunction: (Any?) -> Result<T>
    ): Result<T>
}
