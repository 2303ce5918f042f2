/*
 * Contract for checking an entered charge amount for a card, returning a ValidateCardFlowResponse.
 */
package com.valriza.pocketpay.validatecards.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse

interface IValidRandomCharge {
    fun validRandomCharge(token: String, amount: Float): Result<ValidateCardFlowResponse>
}
