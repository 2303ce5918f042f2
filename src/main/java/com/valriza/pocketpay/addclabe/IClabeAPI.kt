/*
 * Contract for fetching frequent accounts, implemented by ClabeAPI over the server connection.
 */
package com.valriza.pocketpay.addclabe

import com.valriza.pocketpay.core.Result

interface IClabeAPI {

    fun getFrequents(): Result<List<FrequentClabe>>
}
