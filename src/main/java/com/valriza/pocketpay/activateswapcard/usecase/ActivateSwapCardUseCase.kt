/*
 * Activates a swap card by checking the number with the card number policy and sending the
 * activation request only if it passes. After the request, the user account is reloaded.
 */
package com.valriza.pocketpay.activateswapcard.usecase

import com.valriza.pocketpay.activateswapcard.ActivateSwapCardResponse
import com.valriza.pocketpay.activateswapcard.policy.CardNumberPolicy
import com.valriza.pocketpay.activateswapcard.service.IActivateSwapCard
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Result

class ActivateSwapCardUseCase(
  private val iActivateSwapCard: IActivateSwapCard,
  private val swapCardNumberPolicy: CardNumberPolicy,
  private val accountManager: IAccountManager
) {
  fun execute(cardNumber: String): Result<ActivateSwapCardResponse> {
    val isValidCard = swapCardNumberPolicy.isValid(cardNumber)
    if (isValidCard.hasError) {
      return Result(error = isValidCard.error!!)
    }
    val activateCard = iActivateSwapCard.activateCard(cardNumber)

    /** Reload the user after activating the card */
    accountManager.loadUser()
    // The activation result is returned unchanged, and the user reload above runs whether
    // activation succeeded or failed.
    return activateCard
  }
}
