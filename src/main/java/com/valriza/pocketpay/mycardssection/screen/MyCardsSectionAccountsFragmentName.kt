/*
 * Singleton screen event for the cards-section accounts screen; it overrides nothing.
 */
package com.valriza.pocketpay.mycardssection.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object MyCardsSectionAccountsFragmentName: ScreenEvent()
