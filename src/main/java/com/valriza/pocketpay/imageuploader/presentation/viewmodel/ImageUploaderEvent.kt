/*
 * Events the upload view model emits: UploadingImage when an upload starts, then
 * ImageUploadResponse carrying the use case's Result.
 */
package com.valriza.pocketpay.imageuploader.presentation.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.imageuploader.data.model.ImageResponse

sealed class ImageUploaderEvent {
    object UploadingImage : ImageUploaderEvent()
    data class ImageUploadResponse(val result: Result<ImageResponse>) : ImageUploaderEvent()
}
