/*
 * Asks the server which of the user's address-book phones and mails belong to its users, and
 * returns one row per distinct server phone. All phones and mails go out in one call. Inside the
 * result callback, server users are deduplicated by phone and matched back to contacts by exact
 * mail or phone. Each one is then merged into the matching contact or built into a new row. A
 * failed call raises an exception.
 */
package com.valriza.pocketpay.contacts.service

import com.valriza.pocketpay.contacts.ContactRow
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.db.model.ContactMergeRow
import com.valriza.pocketpay.repository.IServerConnection

class SwapUserService(private val serverConnection: IServerConnection):ISwapUserService {

    override fun getSwapUsers(contacts: List<ContactMergeRow>): List<ContactMergeRow> {

        val allPhonesAndMails = mutableListOf<String>()

        val params = mutableMapOf<String, Any>()
        val swaps = mutableListOf<ContactMergeRow>()
        val friendsFound = mutableListOf<ContactRowExtended>()

        // Fields are comma-separated: "600,,601" splits into ["600","","601"], and the empty piece
        // is dropped.
        contacts.forEach { contact ->
            allPhonesAndMails.addAll(contact.phones.split(",").filter { it != "" })
            allPhonesAndMails.addAll(contact.mails.split(",").filter { it != "" })
        }

        params[CONTACTS_PARAM] = allPhonesAndMails

        val response = serverConnection.execute(
            FUNCTION_NAME,
            params,
            DEFAULT_ERROR
        ) { anyResult ->
            val result = anyResult as ArrayList<HashMap<String, Any>>

            // Keep only one friend per phone number
            result.forEach { friend ->
                val friendRow = createContactRow(friend)

                // If two server users share phone 600, only the first is kept; equal mails are not
                // collapsed.
                if (!friendsFound.any { it.phone == friendRow.phone }) {
                    friendsFound.add(friendRow)
                }
            }

            friendsFound.forEach { friend ->
                val contact = firstSwapperOrNull(contacts, friend)
                // Contacts with no server match are left out of the result, and server users
                // missing from the address book become new rows.
                if (contact == null) {
                    swaps.add(
                        createSwapper(friend),
                    )
                } else {
                    // Changes the caller's own row from the input list, so these values stay on it
                    // after the call.
                    contact.hasSwap = true
                    contact.swapIdentifier = friend.objectId
                    contact.swapId = friend.objectId
                    contact.swapImageUrl = friend.imageId
                    swaps.add(contact)
                }
            }

            Result(swaps)
        }
        // A server error becomes an Exception with its message; otherwise the rows built in the
        // callback are returned.
        if (response.hasError) throw Exception(response.error!!.errorMessage)

        return response.result!!
    }

    /**
     * The server userId fills swapId, swapIdentifier and contactLookUp alike.
     */
    private fun createSwapper(friend: ContactRowExtended): ContactMergeRow {
        return ContactMergeRow(
            displayName = friend.displayName,
            mails = friend.mail,
            phones = friend.phone,
            hasSwap = true,
            swapId = friend.identifier,
            contactLookUp = friend.identifier,
            swapImageUrl = friend.imageId,
            swapIdentifier = friend.identifier,
        )
    }

    private fun createContactRow(friendMap: HashMap<String, Any>): ContactRowExtended {
        return ContactRowExtended().apply {
            // Each value is read with toString, so a missing key gives the text "null" instead of
            // failing.
            displayName = "${friendMap["firstName"]} ${friendMap["lastName"]}"
            imageId = friendMap["image"].toString()
            isSwapUser = true
            objectId = friendMap["userId"].toString()
            identifier = friendMap["userId"].toString()
            mail = friendMap["email"].toString()
            phone = friendMap["phone"].toString()
        }
    }

    /**
     * Returns the first contact whose mail or phone list holds an exact match for the friend, so
     * list order decides ties.
     */
    private fun firstSwapperOrNull(contacts: List<ContactMergeRow>, friendFound: ContactRowExtended) = contacts.firstOrNull { contactRow ->
        val mails = contactRow.mails.split(',').filter { it.isNotEmpty() }
        val phones = contactRow.phones.split(',').filter { it.isNotEmpty() }
        mails.contains(friendFound.mail) || phones.contains(friendFound.phone)
    }

    /**
     * Adds the single mail and phone the server sends for each user.
     */
    class ContactRowExtended : ContactRow() {
        var mail = ""
        var phone = ""
    }

    companion object {
        private const val DEFAULT_ERROR = "No se han podido cardar los usuarios Swappers"
        private const val FUNCTION_NAME = "getSwapUsers"
        private const val CONTACTS_PARAM = "contacts"
    }
}
