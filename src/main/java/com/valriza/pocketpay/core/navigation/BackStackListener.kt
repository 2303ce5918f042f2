/*
 * Callback that receives a back-navigation ScreenEvent through onBack.
 */
package com.valriza.pocketpay.core.navigation

interface BackStackListener {
    fun onBack(screenEvent: ScreenEvent)
}
