/*
 * Singleton ScreenEvent that SummaryTransactionsFragment.getScreen returns to identify its screen.
 */
package com.valriza.pocketpay.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SummaryTransactionFragmentName : ScreenEvent()
