/*
 * Declares a single ScreenEvent object that carries no data.
 */
package com.valriza.pocketpay.mandatorycurp.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object MandatoryCurpInformationFragmentName : ScreenEvent()
