/*
 * Callback that receives the GroupMemberOptions value the user picked.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui.dialog

interface GroupMemberOptionsListener {
    fun onSelectOption(option: GroupMemberOptions)
}
