/*
 * Builds the list shown for picking a contact to chat with, once the activity has checked
 * contact-read permission. getContactList hands the activity a listener. On grant,
 * createContactsList loads contacts through the contact manager, keeps only swap users, sorts them
 * by display name, turns them into letter headers and contact entries, and passes them to the
 * callback. On denial, a toast is shown and the callback's denial method runs.
 */
package com.valriza.pocketpay.swapgroup.domain.handler

import android.os.Bundle
import android.widget.Toast
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.contacts.ContactRow
import com.valriza.pocketpay.contacts.IContactManager
import com.valriza.pocketpay.dialog.model.ContactOptionElement
import com.valriza.pocketpay.dialog.model.HeaderOptionElement
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.swapgroup.domain.interfaces.ContactListCallback
import com.valriza.pocketpay.swapgroup.domain.interfaces.ContactReadPermissionListener
import com.valriza.pocketpay.swapgroup.model.UserChatInfo

class ContactListHandler(private val accountManager: IAccountManager, private val contactManager: IContactManager) {

    /**
     * Returns nothing directly; the result arrives later through callback, from whichever listener
     * method the activity's permission check calls.
     */
    fun getContactList(activity: MainActivity, callback: ContactListCallback){
        val listener : ContactReadPermissionListener = object:
            ContactReadPermissionListener {
            override fun onContactReadGranted() {
                callback.onContactList(createContactsList())
            }

            override fun onContactReadDenied() {
                Toast.makeText(activity, "Por favor danos acceso a tus contactos para poder abrir un nuevo chat", Toast.LENGTH_SHORT).show()
                callback.onContactListPermissionDenied()
            }
        }
        activity.chekContactReadPermission(listener)
    }


    private fun createContactsList():Set<OptionElement>{
        val contacts = mutableListOf<ContactRow>()
        val contactList = contactManager.loadContacts(accountManager)
        // Only swap users remain, so every ContactOptionElement built below gets true for that
        // flag; the analytics count is taken before the current user is dropped.
        val swapUsers: List<ContactRow> = contactList.filter { contact -> contact.isSwapUser }
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowContacts, Bundle().apply { putInt("contacts", swapUsers.size) })



        // String sorting here is case-sensitive, so uppercase comes before lowercase: "Zoe" is
        // listed before "ana".
        contacts.addAll(swapUsers.sortedBy {
            it.displayName
        })

        // Starts as a space, so the first listed contact gets a header unless its name starts with
        // a space; exact characters are compared, so 'A' and 'a' give separate headers.
        var lastChar: Char = ' '
        // mutableSetOf keeps insertion order, so each header stays directly before its contacts.
        val elements=mutableSetOf<OptionElement>()
        for (contact in contacts) {

            // The current user is skipped before the header check, so a letter used only by that
            // user gets no header.
            if (contact.identifier != accountManager.currentUser.userId) {
                var element: OptionElement

                // A header is emitted each time the initial letter changes
                if (contact.displayName.first() != lastChar) {
                    element = HeaderOptionElement(contact.displayName.first().toString(), false)
                    element.let { e ->
                        elements.add(e)
                    }
                    lastChar = contact.displayName.first()
                }

                // Splits on single spaces and keeps at most two parts: "Ana Maria Lopez" gives
                // "Ana" and "Maria", and "Ana" alone gives an empty second part.
                val simpleContact = contact.displayName.split(" ")
                val userInfo : UserChatInfo =
                if (simpleContact.size > 1) {
                    UserChatInfo( contact.identifier, simpleContact[0],simpleContact[1], "",contact.imageId, false)
                } else {
                    UserChatInfo(contact.identifier,simpleContact[0], "", "",contact.imageId, false)
                }
                element = ContactOptionElement(userInfo, false, contact.isSwapUser)
                elements.add(element)

            }
        }
        return  elements
    }
}
