/*
 * Reads the device address book into a list of ContactGrouped entries sorted by name.
 * getAllContacts checks contact permission through the weakly held context and acquires a provider
 * client. extractContacts then walks every contact row. For each row, createContactWithBasicInfo
 * copies the name and lookup key, and getContactDetails adds that contact's emails and formatted
 * phone numbers. Contacts that fail isCompliantContact are dropped. The client is closed before
 * the list is sorted by name, with accents removed and case ignored.
 */
package com.valriza.pocketpay.contacts

import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.valriza.pocketpay.utils.PermissionUtils
import java.lang.ref.WeakReference
import java.text.Normalizer

class ContactsProvider(val weakReference: WeakReference<Context>) {

    companion object {
        @JvmStatic
        val projectionContact = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.DISPLAY_NAME
        )

        @JvmStatic
        var projectionSingleContact = arrayOf(
                ContactsContract.Contacts.Entity.RAW_CONTACT_ID,  //0
                ContactsContract.RawContacts.Entity.DATA1,  //1
                ContactsContract.RawContacts.Entity.DATA2,  //2
                ContactsContract.RawContacts.Entity.DATA3,  //3
                ContactsContract.RawContacts.Entity.MIMETYPE //4
        )

        @JvmStatic
        var selectionSingleContact = ContactsContract.RawContacts.Entity.MIMETYPE + " = ?" +
                " OR " + ContactsContract.RawContacts.Entity.MIMETYPE + " = ?"

        @JvmStatic
        var selectionSingleContactArgs = arrayOf(
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)


        @JvmStatic
        val contactUriContent: Uri =
            ContactsContract.Contacts.CONTENT_URI

        // Numbers with ten or more digits keep their last ten digits behind a "+521" prefix
        @JvmStatic
        internal fun addPrefixPhone(phone: String): String = when {
            phone.length < 10 -> phone
            else -> {
                // Keeps the last ten characters and adds the prefix, so "525512345678" becomes
                // "+5215512345678", a ten-digit "5512345678" gives the same result, and "12345" is
                // returned unchanged.
                val limited = phone.substring(phone.length - 10, phone.length)
                "+521$limited"

            }
        }
        @JvmStatic
        fun isCompliantContact(contact: ContactGrouped): Boolean {
            // A contact is kept only if it has a display name and at least one phone or email; the
            // sort in getAllContacts relies on the name being non-null.
            return contact.displayName != null &&
                (contact.phoneNumbers.isNotEmpty() || contact.mails.isNotEmpty())
        }
    }

    fun getAllContacts(contentResolver: ContentResolver): ArrayList<ContactGrouped> {
        val listContact = ArrayList<ContactGrouped>()
        // If the context has already been collected, an empty list is returned before any
        // permission check.
        val remoteContact = weakReference.get() ?: return listContact
        val hasContactPermission =
            PermissionUtils.getInstance(remoteContact).hasContactPermission()
        if (!hasContactPermission) {
            // A plain Exception is thrown, so callers must catch it to tell missing permission
            // apart from an empty address book.
            throw Exception("Please check if the user has granted the right permissions")
        }
        val contentProviderClient =
            contentResolver.acquireContentProviderClient(contactUriContent)

        contentProviderClient?.let {
            try {
                extractContacts(it, listContact)
            } catch (e: Exception) {
                // Closes the client before rethrowing so a failed query does not leave it open;
                // the exception still reaches the caller.
                it.close()
                throw e
            }
        }
        // A null client means the provider could not be acquired, and the result is an empty list.
        contentProviderClient ?: return listContact

        try {
            contentProviderClient.close()
        } catch (e: Exception) {
            // If closing fails, the already filled list is returned without the sort below.
            return listContact
        }
        // NFD splits accented letters into a base letter plus combining marks, and the regex
        // removes the marks, so "Ángel" is compared as "Angel" and case is ignored.
        listContact.sortWith(Comparator { a, b ->
            (Normalizer.normalize(a.displayName, Normalizer.Form.NFD).replace("[^\\p{ASCII}]".toRegex(), "")).compareTo(
                Normalizer.normalize(b.displayName, Normalizer.Form.NFD).replace("[^\\p{ASCII}]".toRegex(), ""), true
            )
        })
        return listContact
    }



    private fun extractContacts(
        contentProviderClient: ContentProviderClient,
        listContact: ArrayList<ContactGrouped>
    ) {
        // Queries every contact with no selection and no sort order; the final order comes only
        // from the sort in getAllContacts.
        val cursor = contentProviderClient.query(
            contactUriContent,
            projectionContact,
            null,
            null,
            null
        )

        cursor?.use {
            val count = cursor.count
            if (count > 0) {
                while (cursor.moveToNext()) {
                    val contact = extractContactFromQuery(cursor, contentProviderClient)
                    if (isCompliantContact(contact)) {
                        listContact.add(contact)
                    }
                }
            }
        }

    }

    private fun extractContactFromQuery(
        cursor: Cursor,
        contentProviderClient: ContentProviderClient
    ): ContactGrouped {
        val contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID))
        val contact = createContactWithBasicInfo(cursor)
        return getContactDetails(contentProviderClient, contactId, contact)
    }

    private fun createContactWithBasicInfo(cursor: Cursor): ContactGrouped {
        return ContactGrouped().apply {
            displayName =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
            lookUpKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY))
        }
    }

    private fun getContactDetails(
        contentProviderClient: ContentProviderClient,
        contactId: Long,
        contact: ContactGrouped
    ): ContactGrouped {
        // Builds the contact's entity URI, which returns one row per data item across its raw
        // contacts; the selection keeps only email and phone rows.
        val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
        val uriEntity =
            Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Entity.CONTENT_DIRECTORY)

        val cursorSingle = contentProviderClient.query(
                uriEntity,
                projectionSingleContact,
                selectionSingleContact,
                selectionSingleContactArgs,
                null
        )

        cursorSingle?.use {
            // Phone.NUMBER is the DATA1 column, which also holds the address on email rows, so one
            // index reads both kinds.
            val data1 = cursorSingle.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val mimeType = cursorSingle.getColumnIndex(ContactsContract.RawContacts.Entity.MIMETYPE)

            while (cursorSingle.moveToNext()) {
                val value = cursorSingle.getString(data1)
                val type = cursorSingle.getString(mimeType)

                if (!value.isNullOrEmpty()) {
                    when (type) {
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> contact.mails.add(
                            value
                        )
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                            // Removes spaces, parentheses and hyphens, so "(55) 1234-5678" becomes
                            // "5512345678" and then "+5215512345678"; other characters such as
                            // dots remain.
                            val formattedValue = value.replace(" ", "")
                                .replace("(", "")
                                .replace(")", "")
                                .replace("-", "")

                            val finalValue = addPrefixPhone(formattedValue)
                            // Phone numbers are compared after formatting, so two spellings of the
                            // same number are stored once, while emails are added without this
                            // check.
                            if (!contact.phoneNumbers.contains(finalValue)) {
                                contact.phoneNumbers.add(finalValue)
                            }
                        }
                    }
                }
            }
        }

        return contact
    }


}
