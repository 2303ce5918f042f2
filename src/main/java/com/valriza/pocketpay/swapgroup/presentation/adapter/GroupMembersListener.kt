package com.valriza.pocketpay.swapgroup.presentation.adapter

import com.valriza.pocketpay.swapgroup.model.UserChatInfo

interface GroupMembersListener {
    /**
     * Receives the tapped member and its row in the list being shown.
     */
    fun onMemberSelected(position: Int, member: UserChatInfo)
}
