/*
 * Callback that receives one UserChatInfo to remove from the current selection.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui.dialog

import com.valriza.pocketpay.swapgroup.model.UserChatInfo

interface ContactsSelectedListener {
    fun onRemoveSelectedContact(chatInfo: UserChatInfo)
}
