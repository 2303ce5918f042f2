/*
 * Contract for saving a card with its gateway tokens and full number, and for fetching the Affipay
 * authorization token.
 */
package com.valriza.pocketpay.addcard.data.network

import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result

interface ICardService {
    fun saveCard(card: Card, user: User, conektaToken: String, affipayToken: String?,
                   completeCardNumber: String, cardInputEvent: String): Result<Card>
    fun getAffipayAuth(): Result<String>
}
