/*
 * Outcomes for the cards and account requests, plus Loading; every request variant has a
 * counterpart here. DeleteCard keeps the cardId beside its Result, so the card it concerns stays
 * known, and ReloadCards ends as FinishReloadCards, which carries no data.
 */
package com.valriza.pocketpay.wallet.viewmodel

import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse

sealed class CardsAccountResponse {
    object Nothing : CardsAccountResponse()
    object Loading : CardsAccountResponse()
    data class DeleteCard(val res: Result<Boolean>, val cardId: String) : CardsAccountResponse()
    object FinishReloadCards : CardsAccountResponse()
    data class ReloadUserInfo(val res: Result<User>) : CardsAccountResponse()
    data class DeleteClabe(val res: Result<Boolean>) : CardsAccountResponse()
    data class GetValidateCardFlow(val res: Result<ValidateCardFlowResponse>): CardsAccountResponse()
}
