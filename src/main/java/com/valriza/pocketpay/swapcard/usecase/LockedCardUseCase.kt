/*
 * Passes the requested locked flag to the injected ILockedCard and returns its Result unchanged.
 */
package com.valriza.pocketpay.swapcard.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcard.service.ILockedCard

class LockedCardUseCase(private val service: ILockedCard) {

  fun execute(locked: Boolean): Result<String> {
    return service.lockedCard(locked)
  }

}
