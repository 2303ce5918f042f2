/*
 * Defines the closed set of events the random-charge screen emits as ScreenEvent subclasses, so a
 * when expression over them can be exhaustive. The two data classes carry a Result of
 * ValidateCardFlowResponse, and the objects carry nothing.
 */
package com.valriza.pocketpay.validatecards.screen

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse

sealed class ValidateCardRandomChargeFragmentEvent : ScreenEvent() {
  data class OnNewCharge(val res: Result<ValidateCardFlowResponse>) :
      ValidateCardRandomChargeFragmentEvent()

  /**
   * cardId is nullable, so handlers have to cope with a result that has no card id.
   */
  data class OnValidateRandomCharge(val res: Result<ValidateCardFlowResponse>, val cardId: String?) :
      ValidateCardRandomChargeFragmentEvent()

  /**
   * These are singletons because they carry no data, so any two instances of one of them are
   * equal.
   */
  object ValidateWithSupport : ValidateCardRandomChargeFragmentEvent()

  object OnClickValidateLater : ValidateCardRandomChargeFragmentEvent()

  object OnClickValidateWithPhoto : ValidateCardRandomChargeFragmentEvent()
}
