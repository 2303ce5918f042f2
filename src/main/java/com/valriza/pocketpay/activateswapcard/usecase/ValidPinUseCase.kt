/*
 * Validates a PIN locally with the PIN policy and, only if it passes, asks the service to validate
 * it. The service's result is returned unchanged.
 */
package com.valriza.pocketpay.activateswapcard.usecase

import com.valriza.pocketpay.activateswapcard.policy.PinPolicy
import com.valriza.pocketpay.activateswapcard.service.IValidPin
import com.valriza.pocketpay.core.Result

class ValidPinUseCase (
  private val service: IValidPin,
  private val pinPolicy: PinPolicy,
  ){
  fun execute(pin : String) : Result<String>{
    val validPin = pinPolicy.isValid(pin)
    if (validPin.hasError){
      return Result(error = validPin.error)
    }
    return service.validPin(pin)
  }
}
