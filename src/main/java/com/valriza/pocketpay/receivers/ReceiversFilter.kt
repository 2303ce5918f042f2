/*
 * Searches a fixed list of receivers for a typed query and hands the matches to the adapter.
 * Android's Filter runs performFiltering on a worker thread and publishResults on the main thread.
 * Both methods lock the same object, and the listener is held weakly so the filter does not keep
 * it alive.
 */
package com.valriza.pocketpay.receivers

import android.text.TextUtils
import android.widget.Filter
import com.valriza.pocketpay.receivers.model.Receiver
import java.lang.ref.WeakReference

class ReceiversFilter (
    private val adapter: ReceiverAdapter,
    private val list: ArrayList<Receiver>,
    private val weakReference: WeakReference<ReceiversFilterListener>) : Filter() {

    private val lock = Any()
    /**
     * Reused on every run and cleared at the start of each performFiltering call.
     */
    private val filteredList: ArrayList<Receiver> = arrayListOf()

    override fun performFiltering(charSequence: CharSequence?): FilterResults {
        synchronized(lock) {
            filteredList.clear()

            // Name and alias match case-insensitively, while bin and last4 use plain substring
            // checks, so query "ana" matches name "Mariana" and "12" matches last4 "1234".
            if (!TextUtils.isEmpty(charSequence) && charSequence != null) {
                val pattern: String = charSequence.toString().lowercase()
                for (elem in this.list) {
                    if (
                        elem.name?.lowercase()?.contains(pattern) == true ||
                        elem.alias?.lowercase()?.contains(pattern) == true ||
                        elem.bin?.contains(pattern) == true ||
                        elem.last4?.contains(pattern) == true
                    ) {
                        filteredList.add(elem)
                    }
                }
            } else {
                // An empty or null query returns every receiver.
                filteredList.addAll(list)
            }

            val results: FilterResults = FilterResults()
            results.values = filteredList
            results.count = filteredList.size
            return results
        }
    }

    override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
        if (results == null) return
        // If the listener has been collected, neither the adapter nor the listener is updated.
        val listener: ReceiversFilterListener? = weakReference.get()
        if (listener == null) return
        synchronized(lock) {
            adapter.updateData(results.values as ArrayList<Receiver>)
            // The listener is told only when a query text exists.
            charSequence?.let {
                listener.onFilteredReceivers(it.toString(), results.count)
            }
        }
    }
}
