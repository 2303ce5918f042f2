/*
 * Singleton screen event that identifies the explanation screen in getScreen.
 */
package com.valriza.pocketpay.paywithqr.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object PayWithQRExplanationFragmentName : ScreenEvent()
