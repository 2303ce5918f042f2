package com.valriza.pocketpay.imageuploader.data.interfaces

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.imageuploader.data.model.ImageResponse
import com.valriza.pocketpay.imageuploader.model.enums.EDocType

/**
 * Implemented by ImageService, which sends the enum's type value, not its name, as the document
 * type to the server.
 */
interface IUploadImage {
    /**
     * Uploads an image encoded as a base64 string to the backend service.
     *
     * @param imageBase64 The base64 encoded string representing the image to be uploaded.
     * @param type The [EDocType] value describing the type of document being uploaded.
     * @return [Result] with the [ImageResponse] (id and url of the stored image),
     *         or the error if the upload failed.
     */
    fun uploadImage(imageBase64: String, type: EDocType): Result<ImageResponse>
}
