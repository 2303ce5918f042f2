/*
 * Singleton screen event for the cards section; it overrides nothing.
 */
package com.valriza.pocketpay.mycardssection.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object MyCardsSectionFragmentName: ScreenEvent()
