/*
 * Defines the screen events the address step can emit, each carrying the same pair of card info
 * and image configuration. Being sealed, a when over these three variants needs no else branch,
 * and only the variant's type sets which screen follows.
 */
package com.valriza.pocketpay.validatecards.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.validatecards.ValidateCardInfo
import com.valriza.pocketpay.validatecards.model.ImageCardConfig

sealed class ValidateCardAddAddressFragmentEvent : ScreenEvent() {
  data class ShowRandomCharge(
    val data: ValidateCardInfo,
    val image: ImageCardConfig
  ) : ValidateCardAddAddressFragmentEvent()

  data class ShowValidatePhoto(
    val data: ValidateCardInfo,
    val image: ImageCardConfig
  ) : ValidateCardAddAddressFragmentEvent()

  data class ShowExplanation(
    val data: ValidateCardInfo,
    val image: ImageCardConfig
  ) : ValidateCardAddAddressFragmentEvent()
}
