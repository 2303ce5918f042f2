/*
 * Sealed set of navigation events the card-validation graph can emit: outcomes of a check
 * (verified, invalid, in review), requests to show the matching dialog, deferral, an error
 * response and a success carrying a possibly null card id.
 */
package com.valriza.pocketpay.validatecards.navigation

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class ValidateCardGraphEventResult : ScreenEvent() {
    object CardIsVerified : ValidateCardGraphEventResult()
    object CardIsInvalid : ValidateCardGraphEventResult()
    data class CardIsInReview(val showAlert: Boolean) : ValidateCardGraphEventResult()
    object ShowInReviewDialog : ValidateCardGraphEventResult()
    object ShowInvalidCardDialog : ValidateCardGraphEventResult()
    object ShowVerifiedDialog : ValidateCardGraphEventResult()
    object ValidateLater : ValidateCardGraphEventResult()
    object ValidateErrorResponse : ValidateCardGraphEventResult()
    data class ValidateCardSuccessful(val cardId: String?) : ValidateCardGraphEventResult()
}
