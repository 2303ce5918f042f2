/*
 * Forwards a card deletion to the injected IDeleteCard and returns its Result unchanged.
 */
package com.valriza.pocketpay.wallet.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.wallet.service.IDeleteCard

class DeleteCardUseCase(private val service: IDeleteCard) {
    fun execute(cardId: String): Result<Boolean> =
            service.deleteCard(cardId)
}
