/*
 * Singleton screen identifier that AccountFragment returns from getScreen.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet

import com.valriza.pocketpay.core.navigation.ScreenEvent

object AccountFragmentName : ScreenEvent()
