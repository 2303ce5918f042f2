/*
 * Singleton event that requests the QR screen.
 */
package com.valriza.pocketpay.core.navigation

object ShowMyQR : ScreenEvent()
