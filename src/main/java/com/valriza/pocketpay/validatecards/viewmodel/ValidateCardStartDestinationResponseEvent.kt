/*
 * The single reply to that request, wrapping the loaded card info or the failure in one Result.
 */
package com.valriza.pocketpay.validatecards.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validatecards.ValidateCardInfo

sealed class ValidateCardStartDestinationResponseEvent {
  data class GetValidateCardFlow(
    val response: Result<ValidateCardInfo>
  ) : ValidateCardStartDestinationResponseEvent()
}
