/*
 * Names the swap-credit screen; SwapCreditGraph.onBack ends the flow when the back event equals
 * it.
 */
package com.valriza.pocketpay.swapcredit.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SwapCreditFragmentName : ScreenEvent()
