/*
 * Declares a singleton ScreenEvent, so one shared instance names this screen.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object KYCConfirmUserDataFragmentName: ScreenEvent()
