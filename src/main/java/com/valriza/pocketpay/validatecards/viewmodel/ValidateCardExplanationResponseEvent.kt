/*
 * Events the explanation view model publishes: a data-free loading marker first, then the use
 * case's flow Result once it returns.
 */
package com.valriza.pocketpay.validatecards.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse

sealed class ValidateCardExplanationResponseEvent {
  data class GetValidateCardFlow(val res: Result<ValidateCardFlowResponse>): ValidateCardExplanationResponseEvent()
  object LoadingGetValidateCardFlow : ValidateCardExplanationResponseEvent()
}
