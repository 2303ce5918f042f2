/*
 * Shows a list of frequent contacts, each row with shortened names, a Picasso-loaded avatar, and
 * tap and long-press callbacks to the package-level FrequentContactListener. At construction the
 * contacts are copied into the adapter's own list, and a null list counts as empty. Rows reuse the
 * view holder and binding declared in FrequentsContactsAdapter. Each bind first resets the row's
 * text and margins, then fills them in from the contact at that position, so a recycled view keeps
 * nothing from the row it showed before.
 */
package com.valriza.pocketpay.adapter

import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.adapter.FrequentsContactsAdapter.FrequentsContactsViewHolder
import com.valriza.pocketpay.api.parse.model.FrequentContact
import com.valriza.pocketpay.databinding.FrequentLayoutBinding
import com.valriza.pocketpay.utils.ScreenUtils
import com.squareup.picasso.Picasso

class CustomFrequentsContactsAdapter(frequentContacts: List<FrequentContact>?, private val mListener: FrequentContactListener) :
    RecyclerView.Adapter<FrequentsContactsViewHolder>() {
    private val mItems = ArrayList<FrequentContact>()

    init {
        var frequentContacts = frequentContacts
        if (frequentContacts == null) frequentContacts = ArrayList()
        mItems.clear()
        mItems.addAll(frequentContacts)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrequentsContactsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = FrequentLayoutBinding.inflate(layoutInflater, parent, false)
        return FrequentsContactsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FrequentsContactsViewHolder, position: Int) {
        // Recycled holders keep their old text, so both fields are cleared before the branches
        // below, some of which set only the first name.
        holder.binding.txtFirstname.text = ""
        holder.binding.txtLastname.text = ""
        val frequentContact = mItems[position]
        // When the last name has any non-whitespace text, each field shows only its first
        // space-separated word, so "Ana Maria" and "Lopez Ruiz" show "Ana" and "Lopez". Otherwise
        // the whole first name is shown and the last-name field stays blank.
        if (!frequentContact.lastName.isNullOrEmpty() && !TextUtils.isEmpty(frequentContact.lastName?.trim {  it <= ' ' })) {
            frequentContact.lastName?.let {
                if (it.trim { it2 -> it2 <= ' '}.isNotEmpty()) {
                    holder.binding.txtFirstname.text = getFirstString(frequentContact.firstName)
                    holder.binding.txtLastname.text = getFirstString(frequentContact.lastName)
                } else {
                    holder.binding.txtFirstname.text = frequentContact.firstName
                }
            }
        } else {
            holder.binding.txtFirstname.text = frequentContact.firstName
        }
        // Listeners are set again on every bind so a recycled view reports the contact now at its
        // position. FLAG_IGNORE_GLOBAL_SETTING plays the tap even when system haptics are off.
        holder.itemView.setOnClickListener { v ->
            v.performHapticFeedback(
                HapticFeedbackConstants.KEYBOARD_TAP,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
            mListener.onFrequentClick(frequentContact)
        }
        // Returning true consumes the long press, so no tap follows on release.
        holder.itemView.setOnLongClickListener { mListener.onLongClick(frequentContact, holder.itemView); return@setOnLongClickListener true }
        // A blank image path becomes null, so Picasso loads nothing and the row keeps the
        // no_avatar placeholder.
        Picasso.get()
            .load(frequentContact.image?.takeIf { it.isNotBlank() })
            .resizeDimen(R.dimen.size_pic_frequent, R.dimen.size_pic_frequent)
            .centerCrop()
            .placeholder(R.drawable.no_avatar)
            .into(holder.binding.imageProfile)

       // Layout params travel with a recycled view, so all margins are zeroed first. Then 12dp
       // goes before the first item and after the last. Both the relative and the absolute fields
       // are set so the margin holds in either layout direction.
       val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        params.marginStart = 0
        params.leftMargin = 0
        params.marginEnd = 0
        params.rightMargin = 0
        if (position == 0) {
            params.marginStart=ScreenUtils.convertDpToPixel(12F, holder.itemView.context).toInt()
            params.leftMargin=ScreenUtils.convertDpToPixel(12F, holder.itemView.context).toInt()
        }
        else if (position == (itemCount-1)) {
            params.marginEnd=ScreenUtils.convertDpToPixel(12F, holder.itemView.context).toInt()
            params.rightMargin=ScreenUtils.convertDpToPixel(12F, holder.itemView.context).toInt()
        }
    }

    /**
     * Returns the text before the first space, so "Ana Maria" gives "Ana". A name made only of
     * spaces splits into empty parts that are all dropped, so get(0) throws and the catch returns
     * the name unchanged. Null gives "".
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

    override fun getItemId(position: Int): Long {
        return mItems[position].idAsLong
    }
}
