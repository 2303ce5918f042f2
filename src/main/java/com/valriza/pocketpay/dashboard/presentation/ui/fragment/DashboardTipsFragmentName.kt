/*
 * Screen identifier for the tips section; it keeps the inherited toString.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

object DashboardTipsFragmentName: ScreenEvent()
