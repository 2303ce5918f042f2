/*
 * Singleton screen key for the scanner, whose toString gives its display name.
 */
package com.valriza.pocketpay.scanqr.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object ScannerQRFragmentName : ScreenEvent() {
    private const val SCREEN_NAME = "Escaneo de QR"

    override fun toString(): String {
        return SCREEN_NAME
    }
}
