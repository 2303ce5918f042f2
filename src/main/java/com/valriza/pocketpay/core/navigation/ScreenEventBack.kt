/*
 * Singleton event that stands for a back navigation.
 */
package com.valriza.pocketpay.core.navigation

object ScreenEventBack : ScreenEvent()
