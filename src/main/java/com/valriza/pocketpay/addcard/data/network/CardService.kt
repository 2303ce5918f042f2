/*
 * Registers and looks up cards on the server through IServerConnection. saveCard sends card data
 * and gateway tokens to a remote saveCard function, then, on success, records the new card on the
 * cached user and in shared preferences. getAffipayAuth fetches a token string that callers can
 * pass back into saveCard, and getCardInfo looks up bank details for a card BIN. Each remote call
 * pairs a function name with a parameter map and a default error text, and a lambda turns the raw
 * reply into a Result.
 */
package com.valriza.pocketpay.addcard.data.network

import com.valriza.pocketpay.addcard.model.CardPreviewInfo
import com.valriza.pocketpay.api.parse.controller.AccountManager
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.api.spreedly.controller.SpreedlyAPI
import com.valriza.pocketpay.api.spreedly.model.request.CreditCard
import com.valriza.pocketpay.api.spreedly.model.request.Data
import com.valriza.pocketpay.api.spreedly.model.request.ExtraStuff
import com.valriza.pocketpay.api.spreedly.model.request.payment_method
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import java.io.IOException

class CardService constructor(private val serverConnection: IServerConnection,
                              private val sharedPreferencesManager: SharedPreferencesManager)
    : ICardService,
    ICardInformer {
    /**
     * Side effects run only after a save that succeeds and yields a card, in this order: the card
     * is appended to user.cards, the user is handed to AccountManager.setUser, and the card id is
     * stored as the last operation card token. Any exception thrown along the way becomes an
     * internal error with target saveCard, carrying the exception message, or a fixed default text
     * when the message is null.
     */
    override fun saveCard(
        card: Card,
        user: User,
        conektaToken: String,
        affipayToken: String?,
        completeCardNumber: String,
        cardInputEvent: String
    ): Result<Card> {
        return try {
            val result = saveCardParse(card, conektaToken, affipayToken,
                cardInputEvent, completeCardNumber)
            val savedCard = result.result
            if (result.isSuccess && savedCard != null) {
                user.cards.add(savedCard)
                AccountManager.setUser(user)
                val id = savedCard.id
                sharedPreferencesManager.setLastOperationCardToken(id)
            }

            return result
        } catch (e: java.lang.Exception) {
            Result(error = Error.createInternalError(
                e.message ?: "No se ha podido guardar la tarjeta. "
                        + "Contacta a soporte", saveCardTarget, e))
        }
    }

    override fun getAffipayAuth(): Result<String> {
        return serverConnection.execute<String>(
            GET_AFFIPAY_TOKEN_FUNCTION_NAME, null,
            SAVE_CARD_DEFAULT_ERROR
        ) { Result(getAffipayToken(it as Map<String, Any>)) }
    }

    /**
     * Reads the token from the reply's data entry.
     */
    private fun getAffipayToken(map: Map<String, Any>): String {
        return map[AFFIPAY_TOKEN_PARAMETER_KEY] as String
    }

    private fun saveCardParse(
        card: Card, conektaToken: String,
        affipayToken: String?,
        cardInputEvent: String,
        completeCardNumber: String
    ): Result<Card> {
        val params = buildSaveCardParams(card, conektaToken, affipayToken,
            cardInputEvent, completeCardNumber)

        return serverConnection.execute(
            SAVE_CARD_FUNCTION_NAME,
            params,
            SAVE_CARD_DEFAULT_ERROR
        ) {
            // The card passed in is mutated and returned as the saved card, so the caller's own
            // instance gains the server-assigned id.
            Result(addCardIdAttribute(card, it))
        }
    }

    private fun buildSaveCardParams(
        card: Card,
        conektaToken: String,
        affipayToken: String?,
        cardInputEvent: String,
        completeCardNumber: String
    ): Map<String, Any?> {
        val mapParam = mutableMapOf(
            TYPE_PARAMETER_KEY to card.type,
            TOKEN_CONEKTA_PARAMETER_KEY to conektaToken,
            NUMBER_PARAMETER_KEY to completeCardNumber,
            INPUT_PARAMETER_KEY to cardInputEvent,
            ALIAS_PARAMETER_KEY to card.alias
        )

        // The Affipay token is optional, so for a null or empty token the key is left out
        // entirely, while a token such as abc adds affipayToken = abc. The whole map is then
        // nested under a single card key.
        if (!affipayToken.isNullOrEmpty())
            mapParam[TOKEN_AFFIPAY_PARAMETER_KEY] = affipayToken

        return mapOf("card" to mapParam)
    }

    private fun addCardIdAttribute(card: Card, any: Any?): Card {
        // Only a HashMap reply sets the id, read from its cardId entry through a string template.
        // Any other reply returns the card with its id unchanged.
        if (any is HashMap<*, *>) {
            val map = any as Map<String, Any>
            card.id = "${map["cardId"]}"
        }
        return card
    }

    /**
     * Sends the BIN under the bin key and builds the preview from the reply map with
     * CardPreviewInfo.with.
     */
    override fun getCardInfo(cardBin: String): Result<CardPreviewInfo> {
        return serverConnection.execute<CardPreviewInfo>(
            GET_BANK_FUNCTION_NAME,
            mapOf(BIN_PARAMETER_KEY to cardBin),
            GET_BANK_DEFAULT_ERROR
        ) { res ->
            Result(res = CardPreviewInfo.with(res as Map<String, Any>))
        }
    }

    @Throws(IOException::class)
    private fun tokenize(user: User, card: Card, spreedlyToken: String): Any {
        val creditCard = CreditCard.with(card, user)
        val data = Data.with(ExtraStuff(user.email, user.userIdentifier))
        creditCard.number = card.cardNumber
        val paymentMethod = payment_method(creditCard, data)
        val tokenizeInstance = SpreedlyAPI.getTokenizeRequestInstance()
        return tokenizeInstance.TokenizeInline(spreedlyToken, paymentMethod).execute().body() as Any
    }
    companion object {
        private const val saveCardTarget = "saveCard"
        private const val SAVE_CARD_FUNCTION_NAME = "saveCard"
        /**
         * Public, unlike the other keys.
         */
        const val BIN_PARAMETER_KEY = "bin"
        private const val TYPE_PARAMETER_KEY = "type"
        private const val TOKEN_CONEKTA_PARAMETER_KEY = "conektaToken"
        private const val TOKEN_AFFIPAY_PARAMETER_KEY = "affipayToken"
        private const val NUMBER_PARAMETER_KEY = "number"
        private const val ALIAS_PARAMETER_KEY = "alias"
        private const val INPUT_PARAMETER_KEY = "input"
        private const val GET_BANK_FUNCTION_NAME = "getBank"
        private const val GET_AFFIPAY_TOKEN_FUNCTION_NAME = "getAffipayToken"
        private const val AFFIPAY_TOKEN_PARAMETER_KEY = "data"
        private const val SAVE_CARD_DEFAULT_ERROR = "Ocurrió un error al guardar la tarjeta."
        private const val GET_BANK_DEFAULT_ERROR = "Ocurrió un problema al obtener información."
    }
}
