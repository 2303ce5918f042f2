/*
 * A singleton ScreenEvent whose toString always returns Home.
 */
package com.valriza.pocketpay.home

import com.valriza.pocketpay.core.navigation.ScreenEvent

object HomeFragmentName : ScreenEvent() {
    private const val SCREEN_NAME = "Home"
    override fun toString() = SCREEN_NAME
}
