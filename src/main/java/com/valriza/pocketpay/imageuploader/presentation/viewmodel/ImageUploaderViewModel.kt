/*
 * Runs image uploads on the IO dispatcher and reports through one LiveData, which responseEvents
 * exposes: UploadingImage first, then the use case's Result wrapped in ImageUploadResponse.
 */
package com.valriza.pocketpay.imageuploader.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.imageuploader.domain.usecase.IImageUploaderUseCase
import com.valriza.pocketpay.imageuploader.model.enums.EDocType

import kotlinx.coroutines.launch

class ImageUploaderViewModel(
    dispacher: IDispatchers,
    private val imageUploaderUseCase: IImageUploaderUseCase
) : ViewModelScope(dispacher) {

    private val liveData = MutableLiveData<ImageUploaderEvent>()

    val responseEvents: MutableLiveData<ImageUploaderEvent>
        get() = liveData

    fun uploadImage(imageBase64: String, type: EDocType) {
        liveData.postValue(ImageUploaderEvent.UploadingImage)
        // postValue is required from the IO dispatcher; if the upload finishes before the main
        // thread runs, LiveData may deliver only the response.
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(ImageUploaderEvent.ImageUploadResponse(
                imageUploaderUseCase.uploadImage(imageBase64, type))
            )
        }
    }
}
