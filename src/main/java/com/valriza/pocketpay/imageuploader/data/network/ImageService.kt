/*
 * Uploads an image by calling a server function with the base64 data and the document type, then
 * turns the raw reply into a Result that holds either an ImageResponse or the server's error.
 */
package com.valriza.pocketpay.imageuploader.data.network

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.imageuploader.data.interfaces.IUploadImage
import com.valriza.pocketpay.imageuploader.data.model.ImageResponse
import com.valriza.pocketpay.imageuploader.model.enums.EDocType
import com.valriza.pocketpay.repository.IServerConnection

class ImageService(
    private val serverConnection: IServerConnection
) : IUploadImage {
    companion object {
        private const val METHOD_IMAGE = "uploadImageBase64"
        private const val PARAM_IMAGE = "imageBase64"
        private const val PARAM_IMAGE_TYPE = "documentType"
        private const val MESSAGE_ERROR = "No se ha podido guardar la imagen"
    }
    override fun uploadImage(
        imageBase64: String,
        type: EDocType
    ): Result<ImageResponse> {
        val map = mapOf(PARAM_IMAGE to imageBase64, PARAM_IMAGE_TYPE to type.type)

        return serverConnection.execute(
            functionName = METHOD_IMAGE,
            params = map,
            defaultErrorMessage = MESSAGE_ERROR
        ) {
            // The raw reply must be a Map, or this cast throws a ClassCastException.
            val apiResponse = ApiResponse.getResponse(it as Map<*, *>)
            if (apiResponse.isSuccess) {
                // A successful result must be a map with objectId and url strings, as fromMap
                // requires.
                val imageResponse = ImageResponse.fromMap(apiResponse.result as Map<String, Any>)
                return@execute Result(imageResponse, null)
            } else {
                // On failure the data is null and the error comes from the parsed response.
                return@execute Result(null, apiResponse.error)
            }
        }
    }


}
