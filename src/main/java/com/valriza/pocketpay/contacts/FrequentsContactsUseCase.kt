/*
 * Implements IFrequentsContactsUseCase by delegating to the frequent-contact service and returning
 * its Result unchanged, with no caching or error mapping.
 */
package com.valriza.pocketpay.contacts

import com.valriza.pocketpay.api.parse.model.FrequentContact
import com.valriza.pocketpay.contacts.frequents.IFrequentContactService
import com.valriza.pocketpay.core.Result

class FrequentsContactsUseCase(
    private val frequentService: IFrequentContactService
) : IFrequentsContactsUseCase {
    override fun execute(): Result<List<FrequentContact>> {
        return frequentService.getFrequents()
    }

}
