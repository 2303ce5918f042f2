/*
 * Shows a selectable list of chat contacts under header rows, keeping each contact's selection on
 * its own element and reporting each toggle to a SelectContactListener. getItemViewType maps each
 * element class to an OptionElementType ordinal, onCreateViewHolder inflates a header or contact
 * layout from that ordinal, and one view holder class binds both. The adapter's list is the shared
 * state: updateList replaces its contents, a row click flips isSelected, and contactHasBeenRemoved
 * clears it from outside, each followed by a notify so the row is rebound from the element's flag.
 */
package com.valriza.pocketpay.swapgroup.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.dialog.model.ContactOptionElement
import com.valriza.pocketpay.dialog.model.HeaderOptionElement
import com.valriza.pocketpay.dialog.model.IconOptionElement
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.dialog.model.OptionElementType
import com.valriza.pocketpay.dialog.model.SimpleOptionElement
import com.valriza.pocketpay.swapgroup.model.UserChatInfo
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.SelectContactListener
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.ScreenUtils
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import com.squareup.picasso.Picasso

class GroupChatContactsAdapter(private val list: ArrayList<OptionElement>, val listener: SelectContactListener) : RecyclerView.Adapter<GroupChatContactsAdapter.GroupChatContactsViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupChatContactsViewHolder {
        // Only the Header and Contact ordinals get a layout; Simple, Icon and Unknown elements
        // reach the throwing branch, so the list must hold only header and contact elements.
        return if (viewType == OptionElementType.Header.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.dialog_header_option, parent, false)
            GroupChatContactsViewHolder(view)
        } else  if (viewType == OptionElementType.Contact.ordinal){
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_group_chat_contact_item, parent, false)
            GroupChatContactsViewHolder(view)
        } else {
            throw NotImplementedError()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The returned ordinal is what onCreateViewHolder receives as viewType, so the two methods
     * must agree on which enum constants are handled.
     */
    override fun getItemViewType(position: Int): Int {
        val element = list[position]
        return when (element) {
            is SimpleOptionElement -> OptionElementType.Simple.ordinal
            is IconOptionElement -> OptionElementType.Icon.ordinal
            is HeaderOptionElement -> OptionElementType.Header.ordinal
            is ContactOptionElement -> OptionElementType.Contact.ordinal
            else -> OptionElementType.Unknown.ordinal
        }
    }

    override fun onBindViewHolder(holder: GroupChatContactsViewHolder, position: Int) {
        // The second argument is true only for the final row, which bind uses to add space below
        // it.
        holder.bind(list[position], position == (list.size - 1))
    }

    /**
     * Copies the new elements into the adapter's own list rather than keeping newList, then
     * redraws every row; passing this adapter's own list instance would clear it before the copy.
     */
    fun updateList(newList: ArrayList<OptionElement>){
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    fun contactHasBeenRemoved(info: UserChatInfo){
        // Matches by contact id, not by element identity; only the first matching contact changes,
        // and an id that is not present leaves the list untouched.
        val indexOf = list.indexOfFirst { it is ContactOptionElement && it.contactInfo.id == info.id }

        if (indexOf!=-1) {
            // Unlike the row click, this path does not call the listener; it only clears the flag
            // and rebinds the row.
            list[indexOf].isSelected= false
            notifyItemChanged(indexOf)
        }
    }

    inner class GroupChatContactsViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val ivProfile: RoundedImageView = view.findViewById(R.id.image_profile)
        private val tvTitle: AppCompatTextView = view.findViewById(R.id.title)
        private val ivChecked: AppCompatImageView = view.findViewById(R.id.iv_checked)
        private val ivUnchecked: AppCompatImageView = view.findViewById(R.id.iv_unchecked)

        fun bind(element: OptionElement, isLast: Boolean) {
            // The margin is set on every bind because holders are recycled, so a holder that once
            // showed the last row would otherwise keep its 120dp gap. With 10 elements, only
            // position 9 gets the extra margin.
            val lp: RecyclerView.LayoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            if (isLast) {
                lp.bottomMargin = ScreenUtils.convertDpToPixel(120f, itemView.context).toInt()
            } else {
                lp.bottomMargin = ScreenUtils.convertDpToPixel(0f, itemView.context).toInt()
            }

            if (element is HeaderOptionElement) {
                tvTitle.text = element.title
            } else if (element is ContactOptionElement) {

                val contactInfo = element.contactInfo
                // The click reads element.isSelected at click time, so repeated taps alternate:
                // false to true calls onContactSelected, true to false calls onContactUnselected.
                view.setOnClickListener {
                    if (element.isSelected){
                        ivUnchecked.visible()
                        ivChecked.invisible()
                        element.isSelected = false
                        listener.onContactUnselected(contactInfo)
                    }else{
                        ivChecked.visible()
                        ivUnchecked.invisible()
                        element.isSelected = true
                        listener.onContactSelected(contactInfo)
                    }
                    // Rebinding the row makes the icons follow isSelected through the block at the
                    // end of bind; indexOf uses equals, so it finds the first element equal to
                    // this one.
                    notifyItemChanged(list.indexOf(element))
                }
                tvTitle.text = "${contactInfo.firstName} ${contactInfo.lastName}"
                // An empty uriImage loads the bundled avatar instead; both branches resize, crop
                // and round the image the same way.
                if(contactInfo.uriImage.isEmpty()){
                    Picasso.get()
                        .load(R.drawable.no_avatar)
                        .placeholder(R.drawable.no_avatar)
                        .resizeDimen(R.dimen.contact_size_pic, R.dimen.contact_size_pic)
                        .centerCrop()
                        .transform(ImageUtils.RoundTransformation)
                        .into(ivProfile)
                }else{
                    Picasso.get()
                        .load(contactInfo.uriImage)
                        .placeholder(R.drawable.no_avatar)
                        .resizeDimen(R.dimen.contact_size_pic, R.dimen.contact_size_pic)
                        .centerCrop()
                        .transform(ImageUtils.RoundTransformation)
                        .into(ivProfile)
                }


                // Icon visibility is reset from the flag on every bind so a recycled holder never
                // shows another contact's check state.
                if(element.isSelected){
                    ivChecked.visible()
                    ivUnchecked.invisible()
                }else{
                    ivUnchecked.visible()
                    ivChecked.invisible()
                }
            }
        }
    }
}
