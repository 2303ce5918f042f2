/*
 * Sealed set of events for the add-card screen: each data class wraps a Result from bank lookup or
 * expiry parsing, and one object marks loading.
 */
package com.valriza.pocketpay.addcard.presentation.viewmodel

import com.valriza.pocketpay.addcard.domain.policy.ExpirationDate
import com.valriza.pocketpay.addcard.model.CardPreviewInfo
import com.valriza.pocketpay.core.Result

sealed class AddCardResponse {
    data class GetBankInfo(val response: Result<CardPreviewInfo>) : AddCardResponse()
    data class ValidateExpirationDateResponse(val response: Result<ExpirationDate>) :
        AddCardResponse()

    /**
     * Holds no data, so one shared instance serves every emission.
     */
    object LoadingAddCard : AddCardResponse()
}
