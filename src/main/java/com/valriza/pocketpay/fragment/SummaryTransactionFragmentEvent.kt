/*
 * Screen events the transactions summary posts, here just the account statement request tap.
 */
package com.valriza.pocketpay.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class SummaryTransactionFragmentEvent : ScreenEvent() {
  object OnClickRequestAccountStatement: SummaryTransactionFragmentEvent()
}
