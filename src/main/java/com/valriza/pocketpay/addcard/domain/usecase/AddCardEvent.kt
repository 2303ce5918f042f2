/*
 * Events the add-card flow posts: OnPreExecute carries both tokens once tokenization ends, and
 * OnResult carries a save outcome or an error.
 */
package com.valriza.pocketpay.addcard.domain.usecase

import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.core.Result

sealed class AddCardEvent {
    data class OnPreExecute(val card: Card, val conektaToken : String, val affipayToken : String?) : AddCardEvent()
    data class OnResult(val result: Result<Card>) : AddCardEvent()
}
