/*
 * Singleton screen event whose toString returns a fixed Spanish label for the show-PIN screen.
 */
package com.valriza.pocketpay.swapkey.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SwapKeyShowPinFragmentName : ScreenEvent() {
  override fun toString() = "Mostrar PIN de Teclado Swap"
}
