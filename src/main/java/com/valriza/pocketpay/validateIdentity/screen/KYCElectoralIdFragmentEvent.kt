/*
 * Events the electoral-ID screen posts; a sealed class whose only case is a successful save.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class KYCElectoralIdFragmentEvent : ScreenEvent() {
  object SaveSuccess : KYCElectoralIdFragmentEvent()
}
