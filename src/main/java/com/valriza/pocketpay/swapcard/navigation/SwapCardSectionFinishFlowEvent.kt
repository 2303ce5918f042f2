/*
 * Event handed to the coordinator when the flow ends, carrying an optional dashboard summary of
 * the card.
 */
package com.valriza.pocketpay.swapcard.navigation

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.model.SwapCardSectionDashboar

data class SwapCardSectionFinishFlowEvent(
    val info: SwapCardSectionDashboar?
) : ScreenEvent()
