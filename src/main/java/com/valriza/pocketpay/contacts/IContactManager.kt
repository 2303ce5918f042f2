/*
 * Contract for loading, holding and clearing contact rows. loadContacts takes an account manager
 * and returns the list directly.
 */
package com.valriza.pocketpay.contacts

import com.valriza.pocketpay.api.parse.controller.IAccountManager

interface IContactManager {
    val currentContacts: List<ContactRow>
    fun loadContacts(accountManager: IAccountManager): List<ContactRow>
    fun deleteAllContacts()

}
