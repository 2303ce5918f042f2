/*
 * A closed set of immutable event values, each carrying only the data one action needs: a card,
 * credit info, device ID, picture path or selected token. Because the class is sealed, a `when`
 * over it can be exhaustive.
 */
package com.valriza.pocketpay.swapcredit.viewmodel

import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.swapcredit.model.SwapCreditInfo

sealed class SwapCreditRequestEvent {
    data class OnAuthorized(
        val card: Card?,
        val creditInfo: SwapCreditInfo,
        val deviceID: String
    ) : SwapCreditRequestEvent()

    data class OnClickChooseCard(
        val cards: List<Card>
    ) : SwapCreditRequestEvent()

    data class DeletePicture(
        val path: String
    ) : SwapCreditRequestEvent()

    data class GetCredit(
        val tokenSelected: String
    ) : SwapCreditRequestEvent()

    data class OnContinue(
        val card: Card?
    ) : SwapCreditRequestEvent()

    data class OnReceivedCard(
        val card: Card
    ) : SwapCreditRequestEvent()

    /**
     * Carries the same fields as OnAuthorized plus a picture path.
     */
    data class SetPictureForValidate(
        val path: String,
        val card: Card?,
        val creditInfo: SwapCreditInfo,
        val deviceID: String
    ) : SwapCreditRequestEvent()

    /**
     * A stateless single instance that carries no data.
     */
    object Nothing : SwapCreditRequestEvent()
}
