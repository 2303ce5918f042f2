/*
 * Singleton ScreenEvent naming this screen, returned by SwapKeyShowPinFragment.getScreen().
 */
package com.valriza.pocketpay.swapkey.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SwapKeyPinFragmentName : ScreenEvent()
