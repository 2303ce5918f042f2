/*
 * Singleton ScreenEvent key that ValidCardExplanationFragment returns from getScreen.
 */
package com.valriza.pocketpay.validatecards.screen

import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphName

object ValidCardExplanationFragmenName : ValidateCardGraphName()
