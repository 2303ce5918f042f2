/*
 * Contract for sending a card image with its type and whether a reverse photo is needed.
 */
package com.valriza.pocketpay.validatecards.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse

interface IUploadPhoto {
    fun uploadPhoto(cardId: String, imageId: String, type: String, needReversePhoto: Boolean): Result<ValidateCardFlowResponse>
}
