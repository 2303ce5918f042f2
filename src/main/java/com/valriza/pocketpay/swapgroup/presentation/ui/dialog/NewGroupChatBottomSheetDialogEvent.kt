/*
 * Screen events for the new group chat sheet: a creation request carrying the chosen contacts as a
 * set, and a created notice carrying the group id.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui.dialog

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dialog.model.OptionElement

sealed class NewGroupChatBottomSheetDialogEvent : ScreenEvent() {
    data class CreateGroupRequest(val contactList: Set<OptionElement>) : NewGroupChatBottomSheetDialogEvent()
    data class OnGroupCreated(val groupId: String) : NewGroupChatBottomSheetDialogEvent()
}
