/*
 * The three choices GroupMemberOptionsBottomSheet reports through GroupMemberOptionsListener.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui.dialog

enum class GroupMemberOptions {
    ADD_ADMIN, REMOVE_ADMIN, DELETE
}
