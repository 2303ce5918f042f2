/*
 * Singleton ScreenEvent naming the request-money screen for postStartDestination.
 */
package com.valriza.pocketpay.requestmoney.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object RequestMoneyFragmentName : ScreenEvent()
