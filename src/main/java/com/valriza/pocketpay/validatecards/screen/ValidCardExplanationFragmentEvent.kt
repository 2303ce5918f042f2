/*
 * Declares OnClickValidate as the only ScreenEvent this sealed class permits.
 */
package com.valriza.pocketpay.validatecards.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ValidCardExplanationFragmentEvent : ScreenEvent() {

  object OnClickValidate : ValidCardExplanationFragmentEvent()
}
