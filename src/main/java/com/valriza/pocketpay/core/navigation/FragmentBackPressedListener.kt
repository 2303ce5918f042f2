/*
 * Callback a fragment implements to run its own back-press handling.
 */
package com.valriza.pocketpay.core.navigation

interface FragmentBackPressedListener {
    fun onBackPressed()
}
