/*
 * Sealed set of screen events for the card-validation start destination, built on ScreenEvent:
 * results with no payload are singletons, the valid result carries a card id, and each Show event
 * pairs a ValidateCardInfo with an ImageCardConfig.
 */
package com.valriza.pocketpay.validatecards.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.validatecards.ValidateCardInfo
import com.valriza.pocketpay.validatecards.model.ImageCardConfig

/**
 * Because the class is sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class ValidateCardStartDestinationFragmentEvent : ScreenEvent() {
    data class ValidateCardValid(val cardId: String) : ValidateCardStartDestinationFragmentEvent()

    object ValidateCardInvalid : ValidateCardStartDestinationFragmentEvent()

    object ValidateCardInReview : ValidateCardStartDestinationFragmentEvent()

    object ValidateCardErrorResponse : ValidateCardStartDestinationFragmentEvent()

    /**
     * Data classes compare by content, so two Show events of one kind with equal fields are equal.
     */
    data class ShowValidatePhoto(
        val data: ValidateCardInfo,
        val image: ImageCardConfig
    ) : ValidateCardStartDestinationFragmentEvent()

    data class ShowExplanation(
        val data: ValidateCardInfo,
        val image: ImageCardConfig
    ) : ValidateCardStartDestinationFragmentEvent()

    data class ShowAddAddress(
        val data: ValidateCardInfo,
        val image: ImageCardConfig
    ) : ValidateCardStartDestinationFragmentEvent()

    data class ShowRandomCharge(
        val data: ValidateCardInfo,
        val image: ImageCardConfig
    ) : ValidateCardStartDestinationFragmentEvent()
}
