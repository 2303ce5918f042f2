/*
 * One stateless ScreenEvent object, so every reference uses the same single instance.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet

import com.valriza.pocketpay.core.navigation.ScreenEvent

object DashboardBalanceFragmentName : ScreenEvent()
