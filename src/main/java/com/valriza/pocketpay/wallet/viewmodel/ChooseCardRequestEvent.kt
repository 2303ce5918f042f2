/*
 * Lists the requests the card-choosing screen sends to ChooseCardViewModel.postEvent, with one
 * variant for each action.
 */
package com.valriza.pocketpay.wallet.viewmodel

sealed class ChooseCardRequestEvent {
    data class GetValidateCardFlow(val token: String, val newCharge: Boolean) :
        ChooseCardRequestEvent()

    object ReloadCards : ChooseCardRequestEvent()

    object Nothing : ChooseCardRequestEvent()
}
