/*
 * Defines the navigation events the accounts section emits: taps on add card or add CLABE, and a
 * request to validate a card carrying its id and number.
 */
package com.valriza.pocketpay.mycardssection.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class AccountsMainSectionFragmentEvent : ScreenEvent() {
    object OnClickAddCard : AccountsMainSectionFragmentEvent()
    object OnClickAddClabe : AccountsMainSectionFragmentEvent()
    data class OnValidateCard(
        val cardId: String,
        val cardNumber: String
    ) : AccountsMainSectionFragmentEvent()
}
