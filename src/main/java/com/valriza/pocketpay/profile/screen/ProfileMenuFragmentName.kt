/*
 * Identifies the profile menu screen and is ProfileGraph's default start destination.
 */
package com.valriza.pocketpay.profile.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object ProfileMenuFragmentName : ScreenEvent()
