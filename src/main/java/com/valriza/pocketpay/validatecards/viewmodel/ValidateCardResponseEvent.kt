/*
 * Events sent back to the card validation view. Each of the three remote steps has a loading
 * object and then a data class carrying that step's Result. One further event reports an input
 * check.
 */
package com.valriza.pocketpay.validatecards.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse
import com.valriza.pocketpay.validatecards.ValidateWithSupportResponse

sealed class ValidateCardResponseEvent {
  /**
   * Carries only a count and no Result, and has no loading counterpart.
   */
  data class ShowNeedEnterAllDigits(val size: Int) : ValidateCardResponseEvent()
  object LoadingValidRandomCharge : ValidateCardResponseEvent()
  data class ValidRandomCharge(val res: Result<ValidateCardFlowResponse>) :
      ValidateCardResponseEvent()
  object LoadingNewCharge : ValidateCardResponseEvent()
  data class NewCharge(val res: Result<ValidateCardFlowResponse>) : ValidateCardResponseEvent()
  object LoadingValidateWithSupport : ValidateCardResponseEvent()
  data class ValidateWithSupport(val res: Result<ValidateWithSupportResponse>) :
    ValidateCardResponseEvent()
}
