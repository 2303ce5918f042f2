/*
 * Asks the service to validate the given card through support and returns its Result directly,
 * with no extra handling or error mapping.
 */
package com.valriza.pocketpay.validatecards.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validatecards.ValidateWithSupportResponse
import com.valriza.pocketpay.validatecards.service.IValidateWithSupport

class ValidateWithSupportUseCase(val service: IValidateWithSupport) {
  fun execute(cardId : String): Result<ValidateWithSupportResponse> {
    return service.validateWithSupport(cardId)
  }
}
