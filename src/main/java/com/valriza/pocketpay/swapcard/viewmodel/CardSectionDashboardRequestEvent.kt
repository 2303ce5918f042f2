/*
 * Closed set of requests the card section dashboard can issue; because the class is sealed, a when
 * over it can cover every case without an else branch.
 */
package com.valriza.pocketpay.swapcard.viewmodel

import com.valriza.pocketpay.swapcard.CardSourceType

sealed class CardSectionDashboardRequestEvent {
    object GetInfoCard : CardSectionDashboardRequestEvent()
    data class BlockedCardEvent(val blocked: Boolean) : CardSectionDashboardRequestEvent()
    data class SetDefaultCardEvent(
        val source: String,
        val sourceType: CardSourceType
    ) : CardSectionDashboardRequestEvent()

    object ShouldButtonSeeMoreBeBlinkedEvent : CardSectionDashboardRequestEvent()
    object ShouldIntroductionBeShownEvent : CardSectionDashboardRequestEvent()

}
