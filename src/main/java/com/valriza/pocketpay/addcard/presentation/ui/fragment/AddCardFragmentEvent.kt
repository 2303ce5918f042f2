/*
 * Defines the closed set of events the add-card screen can raise. Some events carry the card, a
 * card id or the user's input for whoever handles them.
 */
package com.valriza.pocketpay.addcard.presentation.ui.fragment

import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class AddCardFragmentEvent : ScreenEvent() {

    object OnAddCardAndIsInReview : AddCardFragmentEvent()

    /**
     * cardId is nullable, so handlers must cope with a missing id.
     */
    data class OnAddCardAndValidate(val cardId: String?) : AddCardFragmentEvent()

    object OnAddCardAndNotValidate : AddCardFragmentEvent()

    data class OnAddedCardSuccessful(val card: Card) : AddCardFragmentEvent()

    data class OnClickContinueWithAddress(val card: Card, val userInput: String) : AddCardFragmentEvent()
}
