package com.valriza.pocketpay.addclabe.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

/**
 * Returned by AddClabeFragment.getScreen to identify the add-CLABE screen.
 */
object AddClabeFragmentName : ScreenEvent()
