package com.valriza.pocketpay.validatecards.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

/**
 * Singleton screen event whose string form is a fixed Spanish screen label.
 */
object ValidateCardAddAddressFragmentName : ScreenEvent() {
  private const val SCREEN_NAME = "Dirección Validacion de Tarjeta"

  override fun toString(): String = SCREEN_NAME
}
