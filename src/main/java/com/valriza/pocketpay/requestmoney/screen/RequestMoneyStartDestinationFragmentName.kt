/*
 * Stateless singleton ScreenEvent, so every reference is the same instance.
 */
package com.valriza.pocketpay.requestmoney.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object RequestMoneyStartDestinationFragmentName: ScreenEvent()
