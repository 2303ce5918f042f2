/*
 * Narrows a contact list to rows whose display name contains the query, ignoring case and accents,
 * and passes the matches to the adapter. Filtering runs on Filter's worker thread and publishing
 * runs on the UI thread, so both lock the same object around the reused filterContacts list. The
 * listener sits behind a WeakReference; if it has been collected, results are dropped and the
 * adapter is not updated. Unlike the frequent-payment filter, publishing also skips results whose
 * values are null.
 */
package com.valriza.pocketpay.utils.Filters

import android.text.TextUtils
import android.widget.Filter
import com.valriza.pocketpay.adapter.ContactAdapter
import com.valriza.pocketpay.contacts.ContactRow
import java.lang.ref.WeakReference
import java.text.Normalizer

class UserContactFilter (
    private val contactAdapter: ContactAdapter,
    private val listContacts: ArrayList<ContactRow>,
    private val weakReference: WeakReference<FilterContactsEvent>
) : Filter() {

    /**
     * Shared by performFiltering and publishResults so the list isn't cleared while it is being
     * handed to the adapter.
     */
    private val lock = Any()
    private val filterContacts = ArrayList<ContactRow>()

    override fun performFiltering(p0: CharSequence?): FilterResults {
        synchronized(lock) {
            filterContacts.clear()
            // When there is no query, all contacts are copied so the adapter shows the complete
            // list.
            if (!TextUtils.isEmpty(p0) && p0 != null) {
               val filterPattern = p0.toString()
               filterContacts.addAll(listContacts.filter { containsFilter(filterPattern, it.displayName) })
            } else {
                this.filterContacts.addAll(listContacts)
            }
            return FilterResults().apply {
                values = filterContacts
                count = filterContacts.size
            }
        }
    }

    override fun publishResults(p0: CharSequence?, results: FilterResults?) {
       results?.let { filterResult ->
           if (weakReference.get() != null) {
               synchronized(lock) {
                   filterResult.values?.let {
                       // The adapter receives the same list instance that the next filtering pass
                       // clears and refills.
                       contactAdapter.addContacts(filterResult.values as ArrayList<ContactRow>)
                       p0?.let { weakReference.get()?.onFilterContacts( filterResult.count, p0.toString() ) }
                   }
               }
           }
       }
    }

    interface FilterContactsEvent {
        fun onFilterContacts(count: Int, text: String)
    }

    companion object {
        /**
         * For example, filter "MUN" against "Muñoz" lowercases and strips the tilde to give
         * "munoz" and "mun", which matches.
         */
        @JvmStatic
        fun containsFilter(filter: String, input: String): Boolean {
            // Input and filter accents are removed, so "munoz" matches "Muñoz"; both are
            // lowercased.
            return Normalizer.normalize(input.lowercase(), Normalizer.Form.NFD)
                .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
                .lowercase()
                .contains(Normalizer.normalize(filter.lowercase(), Normalizer.Form.NFD)
                    .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), ""))
        }
    }
}
