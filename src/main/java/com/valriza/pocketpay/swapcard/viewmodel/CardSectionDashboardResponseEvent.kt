/*
 * Closed set of replies to those requests: five data classes each wrap a Result of their call, and
 * three objects carry no payload at all.
 */
package com.valriza.pocketpay.swapcard.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcard.GetInfoCardResponse

sealed class CardSectionDashboardResponseEvent {
    data class GetInfoCardEvent(
        val res: Result<GetInfoCardResponse>
    ) : CardSectionDashboardResponseEvent()

    data class ShowIntroductionEvent(val res: Result<Boolean>) : CardSectionDashboardResponseEvent()

    /**
     * BlockedCardEvent and SetDefaultCardEvent share simple names with the request-side events, so
     * code touching both hierarchies must qualify them by parent class.
     */
    data class BlockedCardEvent(val res: Result<String>) : CardSectionDashboardResponseEvent()

    object LoadingLockedCard : CardSectionDashboardResponseEvent()

    data class SetDefaultCardEvent(val res: Result<String>) : CardSectionDashboardResponseEvent()

    object LoadingSetDefaultCard : CardSectionDashboardResponseEvent()

    data class BlinkButtonSeeMoreEvent(val res: Result<Boolean>) : CardSectionDashboardResponseEvent()

    object LoadingGetInfoCard : CardSectionDashboardResponseEvent()
}
