/*
 * Fetches the frequent-contacts list by running a named remote function with no parameters through
 * the injected server connection, along with a fallback error message. The success handler passes
 * the raw payload to parseResult, which expects a list of string-keyed maps and builds one
 * FrequentContact per map, keeping the server's order.
 */
package com.valriza.pocketpay.contacts.frequents

import com.valriza.pocketpay.api.parse.model.FrequentContact
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class FrequentContactService(private val serverConnection: IServerConnection) : IFrequentContactService {

    companion object {
        private const val FUNCTION_NAME = "getFrequentUsers"
        private const val DEFAULT_ERROR_MESSAGE =  "Can not load frequentContacts"
        @JvmStatic
        fun parseResult(result: Any): List<FrequentContact> {
            @Suppress("UNCHECKED_CAST") val rawResult = result as ArrayList<Map<String, Any>>
            // Presized to the payload length; an empty payload yields an empty list.
            val frequentContacts = ArrayList<FrequentContact>(rawResult.size)
            for (frequentMap in rawResult) {
                val frequent =
                    FrequentContact(frequentMap)
                frequentContacts.add(frequent)
            }
            return frequentContacts
        }
    }

    override fun getFrequents(): Result<List<FrequentContact>> {
        // call to server
        return serverConnection.execute(
            functionName = FUNCTION_NAME,
            params = null,
            defaultErrorMessage = DEFAULT_ERROR_MESSAGE,
            handler = {
                Result(parseResult(it!!))
            }
        )
    }
}
