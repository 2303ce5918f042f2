/*
 * Forwards the PIN request to the injected IGetSwapCardPin and returns its Result unchanged.
 */
package com.valriza.pocketpay.swapcard.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcard.service.IGetSwapCardPin

class GetSwapCardPinUseCase(private val service: IGetSwapCardPin) {
  fun execute(): Result<String> {
    return service.getPin()
  }
}
