package com.valriza.pocketpay.login.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

/**
 * name of the LoginSession fragment screen.
 */
object LoginSessionFragmentName : ScreenEvent() {

  private const val SCREEN_NAME = "Retomar sesión"

  /**
   * Returning the fixed name means any string use of this object yields the screen name.
   */
  override fun toString(): String {
    return SCREEN_NAME
  }

}
