/*
 * Identifies the password screen as a ScreenEvent whose toString returns its fixed Spanish name.
 */
package com.valriza.pocketpay.userpassword.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object CreateUserPasswordFragmentName : ScreenEvent() {

    private const val SCREEN_NAME = "Creación Contraseña"

    override fun toString(): String {
        return SCREEN_NAME
    }

}
