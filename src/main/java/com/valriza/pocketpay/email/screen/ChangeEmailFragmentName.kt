/*
 * Singleton key for the change-email screen, and the flow's default start destination.
 */
package com.valriza.pocketpay.email.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object ChangeEmailFragmentName : ScreenEvent()
