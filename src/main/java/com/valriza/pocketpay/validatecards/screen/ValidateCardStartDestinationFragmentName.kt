/*
 * Singleton graph name that identifies the card-validation start destination.
 */
package com.valriza.pocketpay.validatecards.screen

import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphName

object ValidateCardStartDestinationFragmentName:ValidateCardGraphName()
