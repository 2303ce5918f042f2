/*
 * UI signals with no payload, declared as objects, so a when over them is exhaustive.
 */
package com.valriza.pocketpay.swapgroup.presentation.viewmodel

sealed class GroupChatEventResponseUIEvent {
    object HideClabeCopySuccessful: GroupChatEventResponseUIEvent()
    object CopyClabe : GroupChatEventResponseUIEvent()
}
