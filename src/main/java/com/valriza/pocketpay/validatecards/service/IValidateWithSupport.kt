/*
 * Contract for asking support to validate a card, identified by its id.
 */
package com.valriza.pocketpay.validatecards.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validatecards.ValidateWithSupportResponse

interface IValidateWithSupport {
    fun validateWithSupport(cardId: String): Result<ValidateWithSupportResponse>
}
