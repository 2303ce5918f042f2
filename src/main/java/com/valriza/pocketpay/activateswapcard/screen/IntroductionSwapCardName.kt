/*
 * Singleton ScreenEvent whose toString always returns the fixed screen-name string held in
 * SCREEN_NAME.
 */
package com.valriza.pocketpay.activateswapcard.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object IntroductionSwapCardName : ScreenEvent() {
  private const val SCREEN_NAME = "Introducción Tarjeta Swap"

  override fun toString(): String {
    return SCREEN_NAME
  }
}
