/*
 * Contract for fetching a card's validation flow, optionally asking for a new charge.
 */
package com.valriza.pocketpay.validatecards.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse

interface IGetValidateCardFlow {
    fun getValidateCardFlow(token: String, newCharge: Boolean): Result<ValidateCardFlowResponse>
}
