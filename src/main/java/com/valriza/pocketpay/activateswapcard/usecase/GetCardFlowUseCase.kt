/*
 * Fetches the card flow by delegating directly to the injected service and returning its result as
 * is, with no local logic.
 */
package com.valriza.pocketpay.activateswapcard.usecase

import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import com.valriza.pocketpay.activateswapcard.service.IGetCardFlow
import com.valriza.pocketpay.core.Result

class GetCardFlowUseCase(val service: IGetCardFlow) {
  fun execute(): Result<CardFlowResponse> {
    return service.getCardFlow()
  }
}
