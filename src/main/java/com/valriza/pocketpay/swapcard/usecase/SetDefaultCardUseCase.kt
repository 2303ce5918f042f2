/*
 * Forwards source and sourceType to the injected ISetDefaultCard. The service, not this class,
 * picks which parameter key carries the source.
 */
package com.valriza.pocketpay.swapcard.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcard.CardSourceType
import com.valriza.pocketpay.swapcard.service.ISetDefaultCard

class SetDefaultCardUseCase(private val service: ISetDefaultCard) {

  fun execute(source: String, sourceType: CardSourceType): Result<String> {
    return service.setDefaultCard(source, sourceType)
  }

}
