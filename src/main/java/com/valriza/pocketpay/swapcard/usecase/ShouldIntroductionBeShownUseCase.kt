/*
 * Shows the introduction while the dashboard counter is 2 or less. This class only reads the
 * counter, which ShouldButtonSeeMoreBeBlinkedUseCase advances.
 */
package com.valriza.pocketpay.swapcard.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcard.ISwapCardDashboardPreferences

class ShouldIntroductionBeShownUseCase(private val sharedPreference: ISwapCardDashboardPreferences) {

  fun execute(): Result<Boolean> {
    val isVisible = sharedPreference.dashboardCounterSeen() <= 2
    return Result(isVisible)
  }
}
