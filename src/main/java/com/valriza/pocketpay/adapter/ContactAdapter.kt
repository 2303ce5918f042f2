/*
 * Displays contact rows in a RecyclerView with a name, an identifier line and a photo loaded by
 * Picasso, and reports taps to a listener. The adapter draws only from its own mItems list. The
 * constructor copies contactRows into that list, and addContacts replaces its contents and redraws
 * every row. Two text colors are resolved when the first view is created and reused on every bind,
 * so swap users stand out from other contacts.
 */
package com.valriza.pocketpay.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.contacts.ContactRow
import com.valriza.pocketpay.databinding.ContactLayoutBinding
import com.squareup.picasso.Picasso
import java.util.ArrayList

/**
 * A null contactRows is replaced with an empty list. Later changes to contactRows do not reach the
 * screen, because only mItems is read.
 */
class ContactAdapter(
        var contactRows: ArrayList<ContactRow>?,
        private val mListener: ListenerContactAdapter
) :
        RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    private val mItems = arrayListOf<ContactRow>()
    /**
     * -1 means not yet resolved; both colors are set in the first onCreateViewHolder, where a
     * Context is available.
     */
    private var colorNonSwap: Int = -1
    private var colorSwap: Int = -1

    init {
        if (contactRows == null)
            contactRows = arrayListOf()
        mItems.clear()
        mItems.addAll(contactRows!!)
    }

    class ContactViewHolder(val binding: ContactLayoutBinding) :
            RecyclerView.ViewHolder(binding.root)

    interface ListenerContactAdapter {
        fun onContactClicked(contactRow: ContactRow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        if (colorNonSwap == -1 || colorSwap == -1) {
            colorNonSwap = ContextCompat.getColor(parent.context, R.color.black_50)
            colorSwap = ContextCompat.getColor(parent.context, R.color.deep_blue)
        }
        return ContactViewHolder(
                ContactLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contactRow = mItems[position]
        holder.binding.displayUser.text = contactRow.displayName
        holder.itemView.setOnClickListener { mListener.onContactClicked(contactRow) }

        // A swap user shows a fixed label in the swap color instead of their identifier.
        if (contactRow.isSwapUser) {
            holder.binding.identifier.text = "Usa Swap"
            holder.binding.identifier.setTextColor(colorSwap)
        } else {
            holder.binding.identifier.text = contactRow.identifier
            holder.binding.identifier.setTextColor(colorNonSwap)
        }

        // An empty or null imageId loads the bundled avatar directly; otherwise the avatar is the
        // placeholder while the image loads. Both paths resize to contact_photo_size and
        // center-crop.
        if (TextUtils.isEmpty(contactRow.imageId)) {
            Picasso.get().load(R.drawable.no_avatar)
                    .resizeDimen(R.dimen.contact_photo_size, R.dimen.contact_photo_size)
                    .centerCrop()
                    .into(holder.binding.contactPhoto)
        } else {
            Picasso.get()
                    .load(contactRow.imageId)
                    .resizeDimen(R.dimen.contact_photo_size, R.dimen.contact_photo_size)
                    .centerCrop()
                    .placeholder(R.drawable.no_avatar)
                    .into(holder.binding.contactPhoto)
        }
    }

    /**
     * Replaces all items rather than appending. A null rows throws at the !! after mItems has
     * already been cleared.
     */
    fun addContacts(rows: ArrayList<ContactRow>?) {
        mItems.clear()
        mItems.addAll(rows!!)
        notifyDataSetChanged()
    }
}
