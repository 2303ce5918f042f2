/*
 * Fetches frequent accounts by asking the server connection to run a named remote function, then
 * maps the raw list it returns into FrequentClabe objects wrapped in a Result.
 */
package com.valriza.pocketpay.addclabe

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class ClabeAPI(private val serverConnection: IServerConnection) : IClabeAPI {

    companion object {
        private const val TARGET_CLABE_API = "CLABE_API"
        private const val DEFAULT_ERROR_LAST_CASH_OUT = "Error"
        private const val GET_FREQUENTS_FUNCTION_NAME = "getFrequentAccounts"
    }

    override fun getFrequents(): Result<List<FrequentClabe>> {
        // Passes null arguments and the fallback error text; the lambda maps the reply.
        return serverConnection.execute(
            GET_FREQUENTS_FUNCTION_NAME,
            null,
            DEFAULT_ERROR_LAST_CASH_OUT
        ) { result ->
            val list = result as ArrayList<Any>
            val listClabe = arrayListOf<FrequentClabe>()
            // An empty reply gives an empty list.
            list.forEach {
                val frequentClabeItem = FrequentClabe.parse(
                    it as HashMap<String, Any>
                )
                listClabe.add(
                    frequentClabeItem
                )
            }
            return@execute Result(listClabe)
        }
    }
}
