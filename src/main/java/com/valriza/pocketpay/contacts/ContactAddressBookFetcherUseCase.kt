/*
 * Wraps the contact manager's load in a Result. The rows returned by loadContacts become the
 * success value. Any thrown exception becomes an internal error instead, carrying the exception's
 * message, or a fixed default message when that message is null.
 */
package com.valriza.pocketpay.contacts

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result

class ContactAddressBookFetcherUseCase constructor(
    private val contactManager: IContactManager,
    private val iAccountManager: IAccountManager
) : IContactAddressBookFetcherUseCase {
    override fun execute(): Result<List<ContactRow>> {
        return try {
            val contacts = contactManager.loadContacts(iAccountManager)
            Result(contacts)
        } catch (e: Exception) {
            val error = Error.createInternalError(
                errorMessage = e.message ?: "Unable to load contacts",
                target = "ContactAddressBook",
                exception = e
            )
            Result(error = error)
        }
    }
}
