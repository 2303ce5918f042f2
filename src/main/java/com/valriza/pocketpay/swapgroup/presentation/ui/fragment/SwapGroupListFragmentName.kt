/*
 * A ScreenEvent with no payload, declared as an object so every use shares one instance.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui.fragment

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SwapGroupListFragmentName : ScreenEvent()
