/*
 * Response carrying a Result that says whether a card number passed validation.
 */
package com.valriza.pocketpay.activateswapcard.viewmodel

import com.valriza.pocketpay.core.Result

sealed class CardNumberValidatorResponseEvent {
    data class ValidCardNumberEventResponse(
        val validResponse: Result<Boolean>
    ) : CardNumberValidatorResponseEvent()
}
