/*
 * Callback that receives the newly selected members as a list of UserChatInfo.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui.dialog

import com.valriza.pocketpay.swapgroup.model.UserChatInfo

interface AddMembersListener {
    fun onNewMembersSelected(newMembers: ArrayList<UserChatInfo>)
}
