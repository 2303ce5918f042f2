/*
 * Screen identity for the add menu bottom sheet.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.dialog

import com.valriza.pocketpay.core.navigation.ScreenEvent

object MenuAddFragmentName : ScreenEvent()
