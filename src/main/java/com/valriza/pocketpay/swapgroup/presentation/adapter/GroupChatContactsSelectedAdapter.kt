/*
 * Shows the contacts already picked as removable rows backed by selectedList. addContact appends a
 * contact once; a tap on a row calls deleteContactSelected, which removes it, notifies the removal
 * and then tells the ContactsSelectedListener. The list property exposes that same backing
 * ArrayList to callers.
 */
package com.valriza.pocketpay.swapgroup.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.swapgroup.model.UserChatInfo
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.ContactsSelectedListener
import com.valriza.pocketpay.utils.ImageUtils
import com.squareup.picasso.Picasso

class GroupChatContactsSelectedAdapter(
    private val selectedList: ArrayList<UserChatInfo>,
    private val listener: ContactsSelectedListener) :
    RecyclerView.Adapter<GroupChatContactsSelectedAdapter.GroupChatContactsSelectedViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupChatContactsSelectedViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_group_chat_contact_selected_item, parent, false)
        return GroupChatContactsSelectedViewHolder(view)
    }

    override fun getItemCount(): Int {
        return selectedList.size
    }

    override fun onBindViewHolder(holder: GroupChatContactsSelectedViewHolder, position: Int) {
        holder.bind(selectedList[position], position)
    }

    /**
     * The contact must be in the list, found through equals; the listener runs after the removal
     * and notify, so anything it reads from list already lacks the contact.
     */
    fun deleteContactSelected(element: UserChatInfo){
        val indexOf = selectedList.indexOf(element)
        selectedList.removeAt(indexOf)
        notifyItemRemoved(indexOf)
        listener.onRemoveSelectedContact(element)
    }

    /**
     * Duplicates are rejected through contains, which relies on UserChatInfo equality; adding a
     * contact already present does nothing and triggers no redraw.
     */
    fun addContact(element: UserChatInfo){
        if(!selectedList.contains(element)){
            selectedList.add(element)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the backing list itself, so changes made through it bypass the adapter's notify
     * calls.
     */
    val list: ArrayList<UserChatInfo>
        get() = selectedList

    inner class GroupChatContactsSelectedViewHolder(private val selectedView: View) :
        RecyclerView.ViewHolder(selectedView) {
        private val ivProfile: RoundedImageView = selectedView.findViewById(R.id.iv_contact)
        private val tvName: AppCompatTextView = selectedView.findViewById(R.id.tv_name)

        fun bind(element: UserChatInfo, position: Int) {
            // The click captures this element, not the position, so deleting looks up its current
            // index even after earlier rows were removed.
            selectedView.setOnClickListener {
                deleteContactSelected(element)
            }
            tvName.text = "${element.firstName} ${element.lastName}"
            if (element.uriImage.isEmpty()){
                Picasso.get()
                    .load(R.drawable.no_avatar)
                    .placeholder(R.drawable.no_avatar)
                    .resizeDimen(R.dimen.contact_size_pic, R.dimen.contact_size_pic)
                    .centerCrop()
                    .transform(ImageUtils.RoundTransformation)
                    .into(ivProfile)
            }else {
                Picasso.get()
                    .load(element.uriImage)
                    .placeholder(R.drawable.no_avatar)
                    .resizeDimen(R.dimen.contact_size_pic, R.dimen.contact_size_pic)
                    .centerCrop()
                    .transform(ImageUtils.RoundTransformation)
                    .into(ivProfile)
            }
        }
    }
}
