/*
 * Declares a closed set of screen events whose only case, OnCardSaved, carries a Card.
 */
package com.valriza.pocketpay.addcard.presentation.ui.fragment

import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class SaveCardAddressFragmentEvent : ScreenEvent() {
    data class OnCardSaved(val card: Card) : SaveCardAddressFragmentEvent()
}
