/*
 * A ScreenEvent with no data; being an object, it has exactly one instance.
 */
package com.valriza.pocketpay.swapkey.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SwapKeyStartDestinationFragmentName : ScreenEvent()
