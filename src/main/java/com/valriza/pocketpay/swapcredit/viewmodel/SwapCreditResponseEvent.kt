/*
 * Defines a closed set of events, some bare objects and some carrying a Card or a Result, so a
 * when over SwapCreditResponseEvent can cover every case without an else branch.
 */
package com.valriza.pocketpay.swapcredit.viewmodel

import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcredit.SwapCredit

sealed class SwapCreditResponseEvent {

    /**
     * Inside this class, the simple name Nothing resolves to this object, not to kotlin.Nothing.
     */
    object Nothing : SwapCreditResponseEvent()

    object LoadingGetCredit : SwapCreditResponseEvent()

    data class GetCredit(val result: Result<SwapCredit>) : SwapCreditResponseEvent()

    object CallAddCard : SwapCreditResponseEvent()

    object CallChooseCard : SwapCreditResponseEvent()

    object CallValidateCard21 : SwapCreditResponseEvent()

    data class AskAuthorization(val card: Card) : SwapCreditResponseEvent()

    object ShowAnimationSelectCard : SwapCreditResponseEvent()

    object LoadingAskCreditForCard : SwapCreditResponseEvent()

    object LoadingSetPictureForValidate : SwapCreditResponseEvent()

    data class ShowVerifiedCard(val card: Card) : SwapCreditResponseEvent()

    data class ShowNotVerifiedCard(val card: Card) : SwapCreditResponseEvent()

    data class ShowErrorNoCreditCard(val card: Card) : SwapCreditResponseEvent()

    data class AskCreditForCard(val response: Result<UserTransaction>) : SwapCreditResponseEvent()

    /**
     * The star projection accepts a Result of any type, so consumers cannot rely on a specific
     * payload type.
     */
    data class SetPictureForValidate(val result: Result<*>) : SwapCreditResponseEvent()
}
