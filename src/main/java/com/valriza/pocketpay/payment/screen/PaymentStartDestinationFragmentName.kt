/*
 * A stateless ScreenEvent singleton that stands for this screen.
 */
package com.valriza.pocketpay.payment.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object PaymentStartDestinationFragmentName: ScreenEvent()
