/*
 * Singleton ScreenEvent for the group member options sheet; it adds no members.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui.dialog

import com.valriza.pocketpay.core.navigation.ScreenEvent

object GroupMemberOptionsBottomSheetName : ScreenEvent()
