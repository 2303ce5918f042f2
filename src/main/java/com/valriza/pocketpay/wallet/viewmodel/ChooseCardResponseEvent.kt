/*
 * Lists the events ChooseCardViewModel posts back. Each action has its own loading object, so
 * observers can tell which request is pending, and each has its own completion event or wrapped
 * Result.
 */
package com.valriza.pocketpay.wallet.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse

sealed class ChooseCardResponseEvent {

    object LoadingReloadCards : ChooseCardResponseEvent()

    object LoadingGetValidateCardFlow : ChooseCardResponseEvent()

    object FinishReloadCards : ChooseCardResponseEvent()

    data class GetValidateCardFlow(val res: Result<ValidateCardFlowResponse>) :
        ChooseCardResponseEvent()

    object Nothing : ChooseCardResponseEvent()
}
