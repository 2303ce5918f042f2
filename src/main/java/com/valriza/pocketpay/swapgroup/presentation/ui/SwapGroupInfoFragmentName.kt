/*
 * Singleton screen identity for the group info screen, usable wherever a ScreenEvent is expected.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SwapGroupInfoFragmentName : ScreenEvent()
