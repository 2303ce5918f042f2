/*
 * Fetches the card-validation flow for a token from the service, first logging an analytics event
 * when a new charge is requested.
 */
package com.valriza.pocketpay.validatecards.usecase

import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse
import com.valriza.pocketpay.validatecards.service.IGetValidateCardFlow

class GetValidateCardFlowUseCase(val service: IGetValidateCardFlow) {
  fun execute(token: String, newCharge: Boolean): Result<ValidateCardFlowResponse> {
    // With newCharge false nothing is logged, yet the flag is still passed to the service
    // unchanged.
    if (newCharge)
      AnalyticsEvents.LogEvent(AnalyticsEvents.Event.AtemToValidateWithCharge)
    return service.getValidateCardFlow(token, newCharge)
  }
}
