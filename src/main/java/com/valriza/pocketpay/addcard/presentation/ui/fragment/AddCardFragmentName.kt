/*
 * Defines a single ScreenEvent object that identifies the add-card screen.
 */
package com.valriza.pocketpay.addcard.presentation.ui.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

object AddCardFragmentName : ScreenEvent()
