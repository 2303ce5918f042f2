/*
 * Checks a card number against the card number policy alone and returns that policy's result
 * without calling any service.
 */
package com.valriza.pocketpay.activateswapcard.usecase

import com.valriza.pocketpay.activateswapcard.policy.CardNumberPolicy
import com.valriza.pocketpay.core.Result

class ValidCardUseCase (private val cardNumberPolicy: CardNumberPolicy ){
  fun  execute (card: String): Result<Boolean> {
    return cardNumberPolicy.isValid(card)
  }
}
