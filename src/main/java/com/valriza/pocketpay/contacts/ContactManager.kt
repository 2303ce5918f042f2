/*
 * Keeps a local contact table in step with the device address book and turns its stored rows into
 * display rows. On a load that finds the table empty, device contacts are read through
 * ContactsProvider, flattened into rows with comma-joined phones and mails, inserted, and passed
 * to the swap user service, and the returned matches are upserted. Every load then starts
 * ContactService and reads all stored rows back. A stored row with a swap user expands into one
 * ContactRow; otherwise it expands into one ContactRow per non-empty mail and phone.
 */
package com.valriza.pocketpay.contacts

import android.app.Application
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.contacts.service.ISwapUserService
import com.valriza.pocketpay.db.AppDataBase
import com.valriza.pocketpay.db.dao.ContactsDAO
import com.valriza.pocketpay.db.model.ContactMergeRow
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import java.lang.ref.WeakReference

class ContactManager(
    private val applicationContext: Application,
    private val swapUserService: ISwapUserService,
    private val contactsDAO: ContactsDAO
): IContactManager {
    companion object {
        @JvmStatic
        fun fromToNoSwap(contactGrouped: ContactGrouped): ContactMergeRow {
            return ContactMergeRow(
                displayName = contactGrouped.displayName ?: "",
                mails = contactGrouped.mails.joinToString(","),
                phones = contactGrouped.phoneNumbers.joinToString(","),
                contactLookUp = contactGrouped.lookUpKey ?: "",
            )
        }

        @JvmStatic
        fun fromBDToContactRow(contactMergeRow: ContactMergeRow): Array<ContactRow> {
            if (contactMergeRow.hasSwap) {
                return listOf(fromContactDBSwapperToContactRow(contactMergeRow)).toTypedArray()
            } else {
                val result = ArrayList<ContactRow>()
                result.addAll(
                    contactMergeRow.mails.split(",")
                        .filter{ mail -> mail.isNotEmpty()}
                        .map {value ->
                            fromSimpleToContactRow(value, contactMergeRow.displayName)
                        })
                result.addAll(
                    contactMergeRow.phones.split(",")
                        .filter{ phone -> phone.isNotEmpty()}
                        .map {value ->
                            fromSimpleToContactRow(value, contactMergeRow.displayName)
                        })
                return result.toTypedArray()
            }
        }

        /**
         * Both objectId and identifier take the swap id, so a swap row is identified by that id
         * rather than by a phone or mail.
         */
        private fun fromContactDBSwapperToContactRow(contactMergeRow: ContactMergeRow): ContactRow {
            val contactRow = ContactRow().apply {
                objectId = contactMergeRow.swapId
                isSwapUser = true
                imageId = contactMergeRow.swapImageUrl
                displayName = contactMergeRow.displayName
                identifier = contactMergeRow.swapId
            }
            return contactRow
        }

        @JvmStatic
        private fun fromSimpleToContactRow(identifier: String, displayName: String): ContactRow {
            val contactRow = ContactRow().apply {
                this.displayName = displayName
                this.identifier = identifier
                this.imageId = ""
                this.isSwapUser = false
                this.objectId = ""
            }
            return contactRow
        }
    }


    /**
     * The device is read only when the table has no rows, so device contacts added later are not
     * imported by this call.
     */
    override fun loadContacts(accountManager: IAccountManager): List<ContactRow> {
        // if doesn't have anything in db, get contacts from phone
        if (!hasContactsFromDB()) {
            val groupedContacts = getGroupedContactsFromAndroid()
            // save DB
            val contactsInsertedInDB = saveNewContactsInDB(groupedContacts)
            // get swap users
            try {
                // Only the rows just inserted are sent, each already carrying its generated id
                // from saveNewContactsInDB.
                val swapUsers = swapUserService.getSwapUsers(contactsInsertedInDB)
                // insert swap user contacts in DB
                updateSwapContacts(swapUsers)
                // This flag is cleared only after getSwapUsers and updateSwapContacts both return.
                // Any exception in this block is caught and dropped, so the saved contacts are
                // still loaded and returned below.
                if (SharedPreferencesManager.getInstance(this.applicationContext).callCanIBeTrusted) {
                    SharedPreferencesManager.getInstance(this.applicationContext).callCanIBeTrusted =
                        false
                }
            } catch (_: Exception) {
            }
        }
        // load service checker
        checkNewContacts()
        // return all contacts from db
        return loadContactsFromDB()
    }

    /**
     * Empties the whole table, so the next loadContacts finds no rows and imports from the device
     * again.
     */
    override fun deleteAllContacts() {
        contactsDAO.deleteAllUsers()
    }

    /**
     * Reads the table on every access, without importing from the device or starting the service.
     */
    override val currentContacts: List<ContactRow>
        get() = loadContactsFromDB()

    /**
     * Skips any returned row whose lookup key already belongs to a stored swap user, so only new
     * matches are upserted. Duplicates within swapContacts itself are not filtered out here.
     */
    fun updateSwapContacts(swapContacts: List<ContactMergeRow>) {
        val db = AppDataBase.getInstance(this.applicationContext)
        val lookUps = contactsDAO.getAllSwapUsers().map { row ->
            row.contactLookUp
        }.toList()
        val newFriends = swapContacts.filter { row -> !lookUps.contains(row.contactLookUp) }
        contactsDAO.upsertContactsAll(rows = newFriends)
    }

    // Updates
    fun checkNewContacts() {
        if (this.applicationContext != null) {
            ContactService.startService(this.applicationContext)
        }
    }

    // Load data
    private fun hasContactsFromDB(): Boolean {
        return if (this.applicationContext != null) {
            contactsDAO.countUsers() > 0
        } else {
            false
        }
    }

    private fun loadContactsFromDB(): List<ContactRow> {
        val db = this.applicationContext
        return if (db != null) {
            val dbInstance = AppDataBase.getInstance(db)
            // Each stored row may expand into several ContactRows, which flatMap concatenates in
            // table order.
            contactsDAO.getAllContacts().flatMap{ row ->
                fromBDToContactRow(row).toList()
            }
        } else {
            emptyList()
        }
    }

    private fun getGroupedContactsFromAndroid(): ArrayList<ContactGrouped> {
        return if (this.applicationContext != null) {
            val provider = ContactsProvider(WeakReference(this.applicationContext))
            val contentResolver = this.applicationContext.contentResolver
            provider.getAllContacts(contentResolver)
        } else {
            ArrayList()
        }
    }

    private fun saveNewContactsInDB(groupedContacts: ArrayList<ContactGrouped>): List<ContactMergeRow> {
        val data = this.applicationContext
        return if (data != null) {
            val rows = groupedContacts.map { it ->
                fromToNoSwap(it)
            }.toList()
            val dataBase = AppDataBase.getInstance(data)

            // Relies on insertContactsAll returning ids in the same order as rows. Each id is
            // written back onto its row, so the rows returned to loadContacts carry their stored
            // ids.
            val ids = contactsDAO.insertContactsAll(rows = rows)
            for ((i, row) in rows.withIndex()) {
                row.id = ids[i]
            }
            rows
        } else {
            emptyList()
        }
    }
}
