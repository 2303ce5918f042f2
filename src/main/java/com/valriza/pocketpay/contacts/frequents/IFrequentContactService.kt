/*
 * Contract for loading frequent contacts, returned wrapped in a Result.
 */
package com.valriza.pocketpay.contacts.frequents

import com.valriza.pocketpay.api.parse.model.FrequentContact
import com.valriza.pocketpay.core.Result

interface IFrequentContactService {
    fun getFrequents(): Result<List<FrequentContact>>
}
