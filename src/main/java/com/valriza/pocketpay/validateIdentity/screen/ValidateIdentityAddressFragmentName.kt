/*
 * A singleton ScreenEvent that identifies the address screen, whose toString returns the screen's
 * fixed name.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object ValidateIdentityAddressFragmentName : ScreenEvent() {

    private const val SCREEN_NAME = "Dirección Validación Usuario"

    override fun toString(): String = SCREEN_NAME
}
