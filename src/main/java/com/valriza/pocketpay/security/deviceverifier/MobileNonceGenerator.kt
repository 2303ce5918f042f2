/*
 * Gets a nonce by calling the server function create_user_nonce and reading the response map with
 * parseResponse. On success the nonce string is returned. On failure the error is logged and its
 * exception rethrown, so callers must catch exceptions rather than check a result.
 */
package com.valriza.pocketpay.security.deviceverifier

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import timber.log.Timber

/**
 * Will generate the nonce from the server
 */
class MobileNonceGenerator constructor(private val serverConnection: IServerConnection) : INonceGenerator {
    class NonceResponse(val nonce : String, val packageName: String, val certificate : String)

    @Throws
    override fun getNonce() : String {
        /**
         * The response is cast to HashMap, so a response of any other type fails the cast.
         */
        val nonce = serverConnection.execute(CREATE_USER_NONCE_FUNCTION_NAME, null, "") {
            val nonce = parseResponse(it as HashMap<String, *>).nonce
            Result(nonce)
        }

        if(!nonce.hasError){
            return nonce.result!!
        }else{
            Timber.e(nonce.error!!.exception!!, "Error calling $CREATE_USER_NONCE_FUNCTION_NAME")
            throw nonce.error!!.exception!!
        }
    }

    companion object {
        const val CREATE_USER_NONCE_FUNCTION_NAME = "create_user_nonce"

        @JvmStatic
        fun parseResponse(hashMap: HashMap<String, *>): NonceResponse {
            val nonce = hashMap["nonce"] as String
            val packageName = hashMap["package"] as String
            val certificate = hashMap["cert"] as String
            return NonceResponse(nonce, packageName, certificate)
        }

    }

}
