/*
 * Screen identifier object for the group menu, used in navigation.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.dialog

import com.valriza.pocketpay.core.navigation.ScreenEvent

object MenuGroupFragmentName : ScreenEvent()
