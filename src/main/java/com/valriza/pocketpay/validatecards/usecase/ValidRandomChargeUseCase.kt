/*
 * Passes a token and an amount to the random-charge service and returns its flow Result as is,
 * with no logic of its own.
 */
package com.valriza.pocketpay.validatecards.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse
import com.valriza.pocketpay.validatecards.service.IValidRandomCharge

class ValidRandomChargeUseCase(val service: IValidRandomCharge) {
  fun execute(token: String, amount: Float): Result<ValidateCardFlowResponse> {
    return service.validRandomCharge(token, amount)
  }
}
