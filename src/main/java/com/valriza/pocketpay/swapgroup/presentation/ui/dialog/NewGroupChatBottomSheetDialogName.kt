/*
 * Singleton ScreenEvent for the new group chat sheet; it adds no members.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui.dialog

import com.valriza.pocketpay.core.navigation.ScreenEvent

object NewGroupChatBottomSheetDialogName : ScreenEvent()
