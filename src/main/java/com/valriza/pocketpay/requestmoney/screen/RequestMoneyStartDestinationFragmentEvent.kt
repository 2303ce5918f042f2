/*
 * Events the request-money start screen can emit as ScreenEvents. The class is sealed, so a when
 * over them can be exhaustive, and each of the three subclasses carries a RequestMoneyData.
 */
package com.valriza.pocketpay.requestmoney.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.requestmoney.model.RequestMoneyData

sealed class RequestMoneyStartDestinationFragmentEvent : ScreenEvent() {
    data class ShowRequestMoney(
        val data: RequestMoneyData
    ): RequestMoneyStartDestinationFragmentEvent()

    data class ShowPickContact(
        val data: RequestMoneyData
    ): RequestMoneyStartDestinationFragmentEvent()

    data class ShowMandatoryCurp(
        val data: RequestMoneyData
    ): RequestMoneyStartDestinationFragmentEvent()
}
