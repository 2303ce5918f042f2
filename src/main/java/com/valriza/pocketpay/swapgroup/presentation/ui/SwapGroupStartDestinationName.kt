/*
 * Singleton ScreenEvent for the swap group start screen; it adds no members.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SwapGroupStartDestinationName : ScreenEvent()
