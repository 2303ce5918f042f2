package com.valriza.pocketpay.login.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

/**
 * group of events related to screen navigation for the LoginSessionFragment screen.
 */
sealed class LoginSessionFragmentEvent : ScreenEvent() {

  /**
   * These events are singletons, so they carry no data and compare by identity.
   */
  object LoginSessionSuccessful : LoginSessionFragmentEvent()
  object LogoutSuccessful : LoginSessionFragmentEvent()

}
