/*
 * Screen identifier object for the deposit menu, used in navigation.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.dialog

import com.valriza.pocketpay.core.navigation.ScreenEvent

object MenuDepositFragmentName : ScreenEvent()
