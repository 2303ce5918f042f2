/*
 * Contract for a use case that returns the frequent contacts wrapped in a Result.
 */
package com.valriza.pocketpay.contacts

import com.valriza.pocketpay.api.parse.model.FrequentContact
import com.valriza.pocketpay.core.Result

interface IFrequentsContactsUseCase {
    fun execute(): Result<List<FrequentContact>>
}
