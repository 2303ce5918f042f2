/*
 * Deletes a card by calling the server function "deleteCard" through the injected connection,
 * sending the card id under the key "cardId" and a Spanish default error message.
 */
package com.valriza.pocketpay.wallet.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class CardsAccountService(private val serverConnection: IServerConnection) : IDeleteCard {

    override fun deleteCard(cardId: String): Result<Boolean> {
        val params = mapOf(TOKE_PARAM to cardId)
        // The mapping lambda ignores the server reply and always yields Result(true), so any reply
        // that execute maps becomes true.
        return serverConnection.execute(
                DELETE_CARD_FUNCTION_NAME,
                params,
                DEFAULT_ERROR_DELETE_CARD
        ) { Result(true) }
    }

    companion object {
        private const val TOKE_PARAM = "cardId"
        private const val DELETE_CARD_FUNCTION_NAME = "deleteCard"
        private const val DEFAULT_ERROR_DELETE_CARD = "No se ha podido eliminar la tarjeta. Por favor intenta más tarde."
    }
}
