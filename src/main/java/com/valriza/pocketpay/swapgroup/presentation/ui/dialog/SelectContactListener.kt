/*
 * Callback pair, called once each time a contact becomes selected or unselected.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui.dialog

import com.valriza.pocketpay.swapgroup.model.UserChatInfo

interface SelectContactListener {
    fun onContactSelected(chatInfo: UserChatInfo)
    fun onContactUnselected(chatInfo: UserChatInfo)
}
