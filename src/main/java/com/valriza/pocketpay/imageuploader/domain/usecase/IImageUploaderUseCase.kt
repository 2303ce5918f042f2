/*
 * Contract for uploading a Base64-encoded image tagged with a document type, returning the outcome
 * wrapped in Result.
 */
package com.valriza.pocketpay.imageuploader.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.imageuploader.data.model.ImageResponse
import com.valriza.pocketpay.imageuploader.model.enums.EDocType

interface IImageUploaderUseCase {
    fun uploadImage(imageBase64: String, type: EDocType): Result<ImageResponse>
}
