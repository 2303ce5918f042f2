/*
 * Singleton ScreenEvent that names the add-address fragment for navigation.
 */
package com.valriza.pocketpay.address.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object AddAddressFragmentName : ScreenEvent()
