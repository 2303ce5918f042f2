/*
 * Receiver for a ScreenEvent result that is handed back to a screen.
 */
package com.valriza.pocketpay.core.navigation

interface FragmentResult {
    fun onFragmentResult(result: ScreenEvent)
}
