/*
 * Lists a group's members, showing either a five-member preview or the full list, and keeps a
 * members counter TextView in step with the full list. list holds every member while listToShow
 * holds what the RecyclerView displays; admin changes and deletions are applied to both, with
 * notify calls only for rows in listToShow. showShortList and showLongList rebuild listToShow from
 * list, and addMembers switches to the full list.
 */
package com.valriza.pocketpay.swapgroup.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.swapgroup.model.UserChatInfo
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.squareup.picasso.Picasso

class GroupMembersAdapter(val list: ArrayList<UserChatInfo>, private val listener: GroupMembersListener, private val tvMembersCount: TextView) : RecyclerView.Adapter<GroupMembersAdapter.GroupMembersViewHolder>() {

    /**
     * Holds the same UserChatInfo objects as list, since addAll copies references, so a flag set
     * on a member is seen through both lists.
     */
    private val listToShow= ArrayList<UserChatInfo>()

    init{
        // Start with a short preview of the members
        if (list.size<5) listToShow.addAll(list)
        else  listToShow.addAll(list.subList(0, 5))

        updateMembersCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupMembersViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_group_member_item, parent, false)
        return GroupMembersViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listToShow.size
    }

    override fun onBindViewHolder(holder: GroupMembersViewHolder, position: Int) {
        holder.bind(position, listToShow[position])
    }

    /**
     * Each id is looked up in both lists; an id missing from the preview still updates the full
     * list, so that member shows as admin once showLongList runs.
     */
    fun addToAdmin(userIds: ArrayList<String>) {
        userIds.forEach {
            val indexOf = list.indexOfFirst { member -> member.id == it }
            if (indexOf!=-1) list[indexOf].isAdministrator = true

            val indexOfShow = listToShow.indexOfFirst { member -> member.id == it }
            if (indexOfShow!=-1){
                listToShow[indexOfShow].isAdministrator = true
                notifyItemChanged(indexOfShow)
            }

        }
    }

    fun removeToAdmin(userIds: ArrayList<String>) {
        userIds.forEach {
            val indexOf = list.indexOfFirst { member -> member.id == it }
            if (indexOf!=-1) list[indexOf].isAdministrator = false

            val indexOfShow = listToShow.indexOfFirst { member -> member.id == it }
            if (indexOfShow!=-1) {
                listToShow[indexOfShow].isAdministrator = false
                notifyItemChanged(indexOfShow)
            }

        }
    }


    /**
     * Ids not found are skipped. Removing a row from the preview does not pull in the sixth
     * member, so a five-row preview shrinks to four until showShortList rebuilds it.
     */
    fun deleteMember(userIds: ArrayList<String>){
        userIds.forEach {
            val indexOf = list.indexOfFirst { member -> member.id == it }
            if (indexOf!=-1) list.removeAt(indexOf)

            val indexOfShow = listToShow.indexOfFirst { member -> member.id == it }
            if (indexOfShow!=-1) {
                listToShow.removeAt(indexOfShow)
                notifyItemRemoved(indexOfShow)
            }
            // Refreshed once per id, so after deleting 2 of 12 members the counter reads 10.
            updateMembersCount()
        }
    }

    /**
     * New members are appended without an id check, and the full list is shown so they appear at
     * once.
     */
    fun addMembers(newMembers: ArrayList<UserChatInfo>){
        list.addAll(newMembers)
        showLongList()
        updateMembersCount()
    }

    fun showLongList(){
        listToShow.clear()
        listToShow.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the preview from the first members of list: with 3 members all 3 show, with 8 only
     * indices 0 to 4.
     */
    fun showShortList(){
        listToShow.clear()
        if (list.size<5) listToShow.addAll(list)
        else  listToShow.addAll(list.subList(0, 5))
        notifyDataSetChanged()
    }

    /**
     * The text uses the size of list, not listToShow, so with 12 members it reads (12 de 100) even
     * while only five rows show.
     */
    private fun updateMembersCount() {
        tvMembersCount.text = "(${list.size} de 100)"
    }

    inner class GroupMembersViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val tvName : AppCompatTextView = view.findViewById(R.id.tv_name)
        private val ivProfile : RoundedImageView = view.findViewById(R.id.iv_profile)
        private val tvRole : AppCompatTextView = view.findViewById(R.id.tv_role)

        /**
         * position is the adapter position at bind time and is handed unchanged to
         * onMemberSelected.
         */
        fun bind(position: Int, member: UserChatInfo) {
            tvName.text = "${member.firstName} ${member.lastName}"
            // The role view is reset on every bind, so a recycled admin row does not keep its
            // label for a non-admin.
            if (member.isAdministrator){
                tvRole.visible()
                tvRole.text = "Admin"
            }else{
                tvRole.gone()
            }

            // Picasso loads an image only when uriImage is non-null.
            member.uriImage?.let {
                Picasso.get()
                    .load(it)
                    .placeholder(R.drawable.no_avatar)
                    .resizeDimen(R.dimen.contact_size_pic, R.dimen.contact_size_pic)
                    .centerCrop()
                    .transform(ImageUtils.RoundTransformation)
                    .into(ivProfile)
            }

            view.setOnClickListener {
                listener.onMemberSelected(position, member)
            }
        }

    }
}
