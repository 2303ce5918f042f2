/*
 * Forwards the card-info request to the injected IGetInfoCard unchanged, so callers depend only on
 * that interface.
 */
package com.valriza.pocketpay.swapcard.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcard.GetInfoCardResponse
import com.valriza.pocketpay.swapcard.service.IGetInfoCard

class GetInfoCardUseCase(private val service: IGetInfoCard) {
  fun execute(): Result<GetInfoCardResponse> {
    return service.getInfoCard()
  }
}
