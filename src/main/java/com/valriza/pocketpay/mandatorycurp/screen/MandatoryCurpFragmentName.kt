/*
 * A singleton ScreenEvent whose string form is always the fixed screen label.
 */
package com.valriza.pocketpay.mandatorycurp.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object MandatoryCurpFragmentName: ScreenEvent() {
    private const val SCREEN_NAME: String = "Ingreso CURP faltante"
    override fun toString(): String = SCREEN_NAME
}
