/*
 * Narrows a fixed list of frequent CLABE entries to those whose name contains the query, ignoring
 * case and accents, and hands the result to the adapter. Android's Filter runs performFiltering on
 * a worker thread and publishResults on the UI thread, so both lock on the same object around the
 * reused listFiltered. That reused list is the instance the adapter receives. The listener is held
 * weakly, so once it is collected, results are no longer published.
 */
package com.valriza.pocketpay.utils.Filters

import android.text.TextUtils
import android.widget.Filter
import com.valriza.pocketpay.adapter.FrequentCardClabeAdapter
import com.valriza.pocketpay.addclabe.FrequentClabe
import java.lang.ref.WeakReference
import java.text.Normalizer

class FrequentPaymentFilter(
  private val frequentAdapter: FrequentCardClabeAdapter,
  private val listContacts: List<FrequentClabe>,
  private val weakReference: WeakReference<FilterFrequentsCableEvent>
): Filter() {
  /**
   * Guards listFiltered, which the worker-thread and UI-thread halves of the filter both touch.
   */
  private val lock = Any()
  private val listFiltered = ArrayList<FrequentClabe>()

  override fun performFiltering(p0: CharSequence?): FilterResults {
    synchronized(lock) {
      listFiltered.clear()
      // A null or empty query returns every entry, so clearing the search restores the full list.
      if (!TextUtils.isEmpty(p0) && p0 != null) {
        val filterPattern = p0.toString()
        // A null name throws here because of the non-null assertion.
        listFiltered.addAll(listContacts.filter { containsFilter(filterPattern, it.name!!) })
      } else {
        listFiltered.addAll(listContacts)
      }
      return FilterResults().apply {
        values = listFiltered
        count = listFiltered.size
      }
    }
  }

  override fun publishResults(p0: CharSequence?, results: FilterResults?) {
    results?.let { filterResults ->
      if (weakReference.get() != null) {
        synchronized(lock) {
          frequentAdapter.updateAdapter(filterResults.values as ArrayList<FrequentClabe>)
          // The listener gets the match count and the query, but only for a non-null query; for
          // example, "jo" against José and Ana reports count 1.
          p0?.let { weakReference.get()?.onFilterFrequentsClabe(filterResults.count, it.toString()) }
        }
      }
    }
  }

  interface FilterFrequentsCableEvent {
    fun onFilterFrequentsClabe(count: Int, text: String)
  }

  companion object {
    /**
     * An empty filter matches any input, because every string contains the empty string.
     */
    @JvmStatic
    fun containsFilter(filter: String, input: String): Boolean {
      // Accents are stripped from both input and filter, so "jose" matches "José" and
      // "josé" matches "Jose".
      return Normalizer.normalize(input.lowercase(), Normalizer.Form.NFD)
        .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
        .lowercase()
        .contains(
          Normalizer.normalize(filter.lowercase(), Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
        )
    }
  }
}
