/*
 * Names the dashboard transactions screen; its string form is the fixed Spanish title held below.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

object DashboardTransactionsFragmentName : ScreenEvent() {
  private const val SCREEN_NAME = "Transacciones en Dashboard"

  override fun toString(): String = SCREEN_NAME

}
