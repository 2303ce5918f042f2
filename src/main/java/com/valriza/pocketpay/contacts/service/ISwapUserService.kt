/*
 * Takes address-book rows and returns the rows that belong to users the server knows.
 */
package com.valriza.pocketpay.contacts.service

import com.valriza.pocketpay.db.model.ContactMergeRow

interface ISwapUserService {
    fun getSwapUsers(contacts: List<ContactMergeRow>): List<ContactMergeRow>
}
