/*
 * The events that the card-photo view model sends back to observers. FinishCompressPhoto and
 * FinishUploadPhoto wrap the use case's Result. The objects are signals with no payload for
 * loading, saving and toggling the explanation.
 */
package com.valriza.pocketpay.validatecards.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse

sealed class ValidateCardPhotoResponseEvent {
  data class FinishCompressPhoto(val res: Result<Boolean>) : ValidateCardPhotoResponseEvent()
  data class FinishUploadPhoto(val res: Result<ValidateCardFlowResponse>) :
      ValidateCardPhotoResponseEvent()

  object LoadingUploadPhoto : ValidateCardPhotoResponseEvent()
  object SavePhoto : ValidateCardPhotoResponseEvent()
  object LoadingSavePhoto : ValidateCardPhotoResponseEvent()
  object HideExplanation : ValidateCardPhotoResponseEvent()
  object ShowExplanation : ValidateCardPhotoResponseEvent()
}
