/*
 * Contract for activating a swap card by its number and returning the parsed server response.
 */
package com.valriza.pocketpay.activateswapcard.service

import com.valriza.pocketpay.activateswapcard.ActivateSwapCardResponse
import com.valriza.pocketpay.core.Result

interface IActivateSwapCard {
    fun activateCard(cardNumber: String): Result<ActivateSwapCardResponse>
}
