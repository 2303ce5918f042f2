/*
 * Each call reads the dashboard counter, stores that value plus one, and returns whether the value
 * read was 6 or less.
 */
package com.valriza.pocketpay.swapcard.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcard.ISwapCardDashboardPreferences

class ShouldButtonSeeMoreBeBlinkedUseCase(private val sharedPreferences: ISwapCardDashboardPreferences) {

  fun execute(): Result<Boolean> {
    val counter = sharedPreferences.dashboardCounterSeen()
    sharedPreferences.setCountDashboardShown(counter + 1)
    // A read of 6 gives true and stores 7, so the next call gives false.
    return Result<Boolean>(counter <= 6)
  }
}
