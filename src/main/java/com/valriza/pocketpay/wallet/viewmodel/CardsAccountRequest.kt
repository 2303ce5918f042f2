/*
 * Requests the cards and account screen can issue; the variants with ids carry the card or clabe
 * to act on, and Nothing stands for no request.
 */
package com.valriza.pocketpay.wallet.viewmodel

sealed class CardsAccountRequest {
    object Nothing: CardsAccountRequest()
    data class DeleteCard(val cardId: String) : CardsAccountRequest()
    object ReloadCards : CardsAccountRequest()
    object ReloadUserInfo : CardsAccountRequest()
    data class DeleteClabe(val clabeId: String): CardsAccountRequest()
    data class GetValidateCardFlow(val cardId: String, val newCharge: Boolean): CardsAccountRequest()
}
