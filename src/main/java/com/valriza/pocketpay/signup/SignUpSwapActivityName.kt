/*
 * Provides a single stateless ScreenEvent object with no fields of its own.
 */
package com.valriza.pocketpay.signup

import com.valriza.pocketpay.core.navigation.ScreenEvent

object SignUpSwapActivityName : ScreenEvent()
