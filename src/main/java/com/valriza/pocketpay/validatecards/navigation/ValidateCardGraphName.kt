/*
 * An open ScreenEvent subclass with no members of its own.
 */
package com.valriza.pocketpay.validatecards.navigation

import com.valriza.pocketpay.core.navigation.ScreenEvent

open class ValidateCardGraphName : ScreenEvent()
