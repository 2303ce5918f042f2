/*
 * Receives either the built contact entries or notice that contact-read permission was refused.
 */
package com.valriza.pocketpay.swapgroup.domain.interfaces

import com.valriza.pocketpay.dialog.model.OptionElement

interface ContactListCallback {
    fun onContactList(contactList: Set<OptionElement>)
    fun onContactListPermissionDenied()
}
