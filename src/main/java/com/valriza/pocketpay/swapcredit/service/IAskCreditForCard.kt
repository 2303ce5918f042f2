/*
 * Contract for requesting credit against a card, returning a Result whose success value is a
 * UserTransaction.
 */
package com.valriza.pocketpay.swapcredit.service

import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcredit.model.SwapCreditInfo

interface IAskCreditForCard {
    fun askCreditForCard(card: Card, creditInfo: SwapCreditInfo, deviceID: String): Result<UserTransaction>
}
