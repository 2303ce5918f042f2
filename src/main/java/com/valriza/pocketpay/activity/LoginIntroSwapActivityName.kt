/*
 * Screen event whose string form is the fixed "Login/Signup" screen name.
 */
package com.valriza.pocketpay.activity

import com.valriza.pocketpay.core.navigation.ScreenEvent

object LoginIntroSwapActivityName : ScreenEvent() {
    private const val SCREEN_NAME = "Login/Signup"
    override fun toString(): String {
        return SCREEN_NAME
    }
}
