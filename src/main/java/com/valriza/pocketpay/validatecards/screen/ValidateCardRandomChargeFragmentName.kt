/*
 * Declares a singleton ValidateCardGraphName subtype for this screen, adding no members.
 */
package com.valriza.pocketpay.validatecards.screen

import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphName

object ValidateCardRandomChargeFragmentName :
  ValidateCardGraphName()
