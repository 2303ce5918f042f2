/*
 * Screen event for the transaction ticket; paying carries a UserThird and the transaction id.
 */
package com.valriza.pocketpay.transactionticket

import com.valriza.pocketpay.api.parse.model.UserThird
import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class TransactionTicketEvent : ScreenEvent() {
    data class OnClickPayTransaction(val userThird: UserThird, val idTransaction: String) : TransactionTicketEvent()
}
