/*
 * Defines the one result event the scanner screen emits, carrying the decoded text.
 */
package com.valriza.pocketpay.scanqr.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ScannerQRFragmentEvent : ScreenEvent() {
  data class OnQRScanned(val text: String) : ScannerQRFragmentEvent()
}
