/*
 * Requests the card-photo screen sends: take a photo, compress one by path, upload one with its
 * ids and flags, or check the explanation.
 */
package com.valriza.pocketpay.validatecards.viewmodel

sealed class ValidateCardPhotoRequestEvent {
  object TakePhoto : ValidateCardPhotoRequestEvent()
  data class CompressPhoto(val photoPath: String) : ValidateCardPhotoRequestEvent()
  data class UploadPhoto(val cardId:String, val imageId: String, val isFirstPhoto: Boolean, val needReversePhoto: Boolean): ValidateCardPhotoRequestEvent()
  object CanShowExplanation : ValidateCardPhotoRequestEvent()
}
