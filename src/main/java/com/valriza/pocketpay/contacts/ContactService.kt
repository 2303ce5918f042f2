/*
 * Copies the device phone book into the local contacts table as queued background work, and then
 * refreshes the stored swap users. onHandleWork loads both the phone book entries and the stored
 * rows, and getDiffUsers matches them by lookup key. Changed rows are upserted and new entries are
 * inserted with their generated ids. swapUserService then picks swap users from the combined list,
 * and updateSwapContacts stores only those not already saved as swap users. Nothing runs without
 * an application context and contact permission, and any exception is logged and dropped.
 */
package com.valriza.pocketpay.contacts

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.valriza.pocketpay.contacts.service.ISwapUserService
import com.valriza.pocketpay.db.dao.ContactsDAO
import com.valriza.pocketpay.db.model.ContactMergeRow
import com.valriza.pocketpay.utils.PermissionUtils
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.lang.ref.WeakReference

class ContactService :  JobIntentService() {

    private val swapUserService: ISwapUserService by inject()
    private val contactsDAO: ContactsDAO by inject()

    override fun onHandleWork(intent: Intent) {

        try {
            val context = applicationContext
            if (context != null && PermissionUtils.getInstance().hasContactPermission()) {
                val contactsProvider = ContactsProvider(WeakReference(applicationContext))
                val allPhoneBookUsers =
                    contactsProvider.getAllContacts(context.contentResolver)
                // The list is cast to ArrayList so that the updated and newly inserted rows can be
                // appended to it before swap users are chosen.
                val allDbUsers = contactsDAO.getAllContacts() as ArrayList<ContactMergeRow>
                val (newUsers, modifiedUsers) = getDiffUsers(allDbUsers, allPhoneBookUsers)
                contactsDAO.upsertContactsAll(modifiedUsers)
                // New rows carry the ids that the database generated for them, so they can be
                // upserted again later as swap users.
                modifiedUsers.addAll(saveNewContactsInDB(ArrayList(newUsers)))
                allDbUsers.addAll(modifiedUsers)
                updateSwapContacts(swapUserService.getSwapUsers(allDbUsers))
            }
        } catch (e: InterruptedException) {
           Timber.e(e)
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    private fun getDiffUsers(allDbUsers: List<ContactMergeRow>, allPhoneBookUsers: java.util.ArrayList<ContactGrouped>): Pair<List<ContactGrouped>, java.util.ArrayList<ContactMergeRow>> {
        // Stored rows are indexed by lookup key; if two rows share a key, the last one wins.
        val dbContactsHashMap = allDbUsers.associateBy { it.contactLookUp }
        // Phone book entries whose lookup key has no stored row count as new.
        val newContacts = allPhoneBookUsers.filterNot {
            dbContactsHashMap.keys.contains(it.lookUpKey)
        }

        val modifiedContacts = ArrayList<ContactMergeRow>()
        allPhoneBookUsers.forEach {
            // hasBeenModified returns false for keys with no stored row, so new entries never
            // reach this branch.
            if (hasBeenModified(dbContactsHashMap[it.lookUpKey], it)) {
                var contactToUpdate = dbContactsHashMap[it.lookUpKey]?.copy()
                // Lists are stored comma-joined, so mails ["a","b"] become "a,b".
                contactToUpdate?.mails = it.mails.joinToString(",")
                contactToUpdate?.phones = it.phoneNumbers.joinToString(",")
                contactToUpdate?.id = dbContactsHashMap[it.lookUpKey]!!.id
                contactToUpdate?.let { contact -> modifiedContacts.add(contact)  }

            }
        }
        return Pair(newContacts, modifiedContacts)
    }
    
    private fun hasBeenModified(contactMergeRow: ContactMergeRow?, contactGrouped: ContactGrouped ): Boolean {
        if (contactMergeRow == null) return false
        
        // A true value here means the mails still match: both sides are empty, or every stored
        // value is still in the phone book. For example, stored "a,b" against [a,b,c] is true, so
        // additions alone do not count. Stored "" against [a] splits to [""] and gives false.
        val hasBeenModifiedForMails = contactGrouped.mails.isEmpty() && contactMergeRow.mails.isEmpty() || contactGrouped.mails.containsAll(contactMergeRow.mails.split(","))
        val hasBeenModifiedForPhones = contactGrouped.phoneNumbers.isEmpty() && contactMergeRow.phones.isEmpty() || contactGrouped.phoneNumbers.containsAll(contactMergeRow.phones.split(","))
        
        // A row counts as changed when either the mails or the phones no longer match.
        return hasBeenModifiedForMails == false || hasBeenModifiedForPhones == false
    }

    private fun saveNewContactsInDB(groupedContacts: ArrayList<ContactGrouped>):
            List<ContactMergeRow> {
        return applicationContext?.let { 
            val allContactsRow = groupedContacts.map {
                ContactManager.fromToNoSwap(it)
            }
            // Ids are assigned by position, so the returned list is read in the same order as the
            // rows that were passed in.
            val ls = contactsDAO.insertContactsAll(allContactsRow)
            allContactsRow.forEachIndexed { index, contactMergeRow -> contactMergeRow.id = ls[index] }
            allContactsRow
    } ?: emptyList()
    }

    private fun updateSwapContacts(swapContacts: List<ContactMergeRow>) {
        applicationContext?.let { 
            // Rows whose lookup key is already stored as a swap user are skipped, so they are not
            // upserted again.
            val allSwapContactsLookUps = contactsDAO.getAllSwapUsers().map { it.contactLookUp }.toList()
            contactsDAO.upsertContactsAll(swapContacts.filterNot { allSwapContactsLookUps.contains(it.contactLookUp)  })
        }

    }


    companion object {
        @JvmStatic fun startService(context: Context) {
            // Job id 1 ties every enqueued run to this service. The Intent is empty because
            // onHandleWork reads no extras.
            JobIntentService.enqueueWork(context, ContactService::class.java, 1, Intent())
        }

    }
}
