/*
 * Provides a ScreenEvent singleton whose toString returns the fixed screen name constant.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SignIdentityFragmentName : ScreenEvent(){
    private const val SCREEN_NAME = "Firma Validación Usuario"

    override fun toString(): String {return SCREEN_NAME}
}
