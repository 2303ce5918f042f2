/*
 * Declares a singleton ScreenEvent with no fields, so every reference is the same instance.
 */
package com.valriza.pocketpay.addcard.presentation.ui.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SaveCardAddressFragmentName : ScreenEvent()
