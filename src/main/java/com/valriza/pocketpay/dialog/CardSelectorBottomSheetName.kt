/*
 * Singleton ScreenEvent for the card selector sheet, returned by its getScreen.
 */
package com.valriza.pocketpay.dialog

import com.valriza.pocketpay.core.navigation.ScreenEvent

object CardSelectorBottomSheetName : ScreenEvent()
