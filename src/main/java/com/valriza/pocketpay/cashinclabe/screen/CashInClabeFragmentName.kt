/*
 * Singleton key identifying the CLABE cash-in screen in navigation events.
 */
package com.valriza.pocketpay.cashinclabe.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object CashInClabeFragmentName: ScreenEvent()
