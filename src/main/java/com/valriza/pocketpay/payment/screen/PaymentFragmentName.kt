/*
 * Declares one stateless ScreenEvent singleton that carries no data.
 */
package com.valriza.pocketpay.payment.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object PaymentFragmentName : ScreenEvent()
