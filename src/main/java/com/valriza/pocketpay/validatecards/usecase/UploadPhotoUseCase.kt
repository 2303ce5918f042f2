/*
 * Uploads a card photo through the service, turning the first-or-second photo flag into the
 * session field name that the service receives.
 */
package com.valriza.pocketpay.validatecards.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.utils.IFileUtils
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse
import com.valriza.pocketpay.validatecards.service.IUploadPhoto

class UploadPhotoUseCase(private val service: IUploadPhoto, private val fileUtils: IFileUtils) {

  fun execute(cardId: String, imageId: String, isFirstPhoto: Boolean, needReversePhoto: Boolean): Result<ValidateCardFlowResponse> {
    // For example, isFirstPhoto true gives "firstCardPhoto" and false gives "secondCardPhoto";
    // needReversePhoto goes through untouched.
    val sessionField : String = if(isFirstPhoto) {
      "firstCardPhoto"
    } else {
      "secondCardPhoto"
    }
    return service.uploadPhoto(cardId, imageId, sessionField, needReversePhoto)
  }


}
