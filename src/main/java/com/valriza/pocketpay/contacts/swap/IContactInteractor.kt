/*
 * Declares the callbacks a view implements to follow the progress of a contact load.
 */
package com.valriza.pocketpay.contacts.swap

import com.valriza.pocketpay.contacts.ContactRow

interface IContactInteractor {

    fun onLoadingContacts()
    fun onNoPermission()
    fun onContactsRetrieved(contacts: List<ContactRow>)
    fun onContactsError(exception: Exception)

}
