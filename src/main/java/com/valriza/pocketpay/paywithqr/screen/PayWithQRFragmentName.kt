/*
 * Singleton screen event that identifies the pay-with-QR screen.
 */
package com.valriza.pocketpay.paywithqr.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object PayWithQRFragmentName : ScreenEvent()
