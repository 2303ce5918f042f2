/*
 * Lists the two screen events, OnCurpSaved and OnClickNotMyData, as a sealed set so a when over
 * them can be exhaustive.
 */
package com.valriza.pocketpay.mandatorycurp.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class MandatoryCurpInformationFragmentEvent : ScreenEvent() {
  object OnCurpSaved : MandatoryCurpInformationFragmentEvent()
  object OnClickNotMyData : MandatoryCurpInformationFragmentEvent()
}
