/*
 * Shows frequent contacts with shortened names and Picasso-loaded avatars. Taps are reported
 * through this class's own nested FrequentContactListener, which has only onFrequentClick and is
 * separate from the package-level interface of the same name. The nested view holder only wraps a
 * FrequentLayoutBinding, and CustomFrequentsContactsAdapter uses it too. Contacts are copied into
 * mItems at construction.
 */
package com.valriza.pocketpay.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.FrequentContact
import com.valriza.pocketpay.databinding.FrequentLayoutBinding
import com.squareup.picasso.Picasso

class FrequentsContactsAdapter(var frequentContacts: List<FrequentContact>?, var mListener: FrequentContactListener) : RecyclerView.Adapter<FrequentsContactsAdapter.FrequentsContactsViewHolder>() {
    var mItems = ArrayList<FrequentContact>()

    init {
        // Replacing null with an empty list first is what lets the !! below pass.
        if (frequentContacts == null)
            frequentContacts = ArrayList()
        mItems.clear()
        mItems.addAll(frequentContacts!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrequentsContactsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = FrequentLayoutBinding.inflate(layoutInflater, parent, false)
        return FrequentsContactsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FrequentsContactsViewHolder, position: Int) {
        // Only the last name is cleared, because every branch below sets the first name. A contact
        // without a last name would otherwise keep a recycled row's old one.
        holder.binding.txtLastname.text = ""
        val frequentContact = mItems[position]
        getFirstString(frequentContact.firstName)
        if (!frequentContact.lastName.isNullOrEmpty() && !TextUtils.isEmpty(frequentContact.lastName?.trim { it <= ' ' })) {
            frequentContact.lastName?.let {
                if (it.trim { it2 -> it2 <= ' ' }.isNotEmpty()) {
                    holder.binding.txtFirstname.text = getFirstString(frequentContact.firstName)
                    holder.binding.txtLastname.text = getFirstString(frequentContact.lastName)
                    // Leaves the let block so the line below does not overwrite the shortened
                    // first name.
                    return@let
                }
                holder.binding.txtFirstname.text = frequentContact.firstName
            }
        } else {
            holder.binding.txtFirstname.text = frequentContact.firstName
        }
        Picasso.get()
                .load(frequentContact.image?.takeIf { it.isNotBlank() })
                .resizeDimen(R.dimen.size_pic_frequent, R.dimen.size_pic_frequent)
                .centerCrop()
                .placeholder(R.drawable.no_avatar)
                .into(holder.binding.imageProfile)
        // Set again on each bind so a recycled view reports the contact now at its position.
        holder.itemView.setOnClickListener { mListener.onFrequentClick(frequentContact) }
    }

    /**
     * Keeps the text before the first space. If get(0) throws on an all-space name, it returns the
     * input unchanged, and it returns "" for null.
     */
    private fun getFirstString(unifiedName: String?): String? {
        return try {
            unifiedName?.split(" ")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(0)
        } catch (e: Exception) {
            unifiedName
        } ?: ""
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    class FrequentsContactsViewHolder(val binding: FrequentLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    interface FrequentContactListener {
        fun onFrequentClick(contact: FrequentContact)
    }
}
