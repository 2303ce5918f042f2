/*
 * Fulfils the upload contract by passing the Base64 image and document type straight to the
 * injected IUploadImage and returning its Result unchanged, on the caller's thread.
 */
package com.valriza.pocketpay.imageuploader.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.imageuploader.data.interfaces.IUploadImage
import com.valriza.pocketpay.imageuploader.data.model.ImageResponse
import com.valriza.pocketpay.imageuploader.model.enums.EDocType

class ImageUploaderUseCase(private val iUploadImage: IUploadImage) : IImageUploaderUseCase {
    override fun uploadImage(imageBase64: String, type: EDocType): Result<ImageResponse> {
        return iUploadImage.uploadImage(imageBase64, type)
    }
}
