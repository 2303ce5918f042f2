/*
 * Screen events for the result of a money request: success carries a UserTransaction, and failure
 * is a singleton with no data.
 */
package com.valriza.pocketpay.requestmoney.screen

import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class RequestMoneyFragmentEvent : ScreenEvent() {

  data class OnRequestSuccess(val userTransaction: UserTransaction) : RequestMoneyFragmentEvent()

  object OnRequestFail : RequestMoneyFragmentEvent()

}
