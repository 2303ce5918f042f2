/*
 * Contract for removing one card by its id, returning a Boolean Result.
 */
package com.valriza.pocketpay.wallet.service

import com.valriza.pocketpay.core.Result

interface IDeleteCard {
    fun deleteCard(cardId: String): Result<Boolean>
}
