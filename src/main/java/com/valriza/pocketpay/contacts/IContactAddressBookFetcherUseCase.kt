/*
 * Contract for a use case that returns the address-book contacts wrapped in a Result.
 */
package com.valriza.pocketpay.contacts

import com.valriza.pocketpay.core.Result

interface IContactAddressBookFetcherUseCase {
    fun execute(): Result<List<ContactRow>>
}
