/*
 * Turns each photo request into response events on one LiveData stream. Where a branch has a
 * loading or visible state, it posts that state at once. It then does its work in a coroutine on
 * the IO dispatcher and posts the outcome from there.
 */
package com.valriza.pocketpay.validatecards.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.validatecards.usecase.CompressPhotoUseCase
import com.valriza.pocketpay.validatecards.usecase.UploadPhotoUseCase
import kotlinx.coroutines.launch

internal class ValidateCardPhotoViewModel(
  dispatcher: IDispatchers,
  private val uploadPhotoUseCase: UploadPhotoUseCase,
  private val compressPhotoUseCase: CompressPhotoUseCase
) : ViewModelScope(dispatcher) {
  /**
   * postValue is used for every event because most posts come from IO threads.
   */
  private val liveData = MutableLiveData<ValidateCardPhotoResponseEvent>()

  /**
   * Hands out the same mutable object, so observers can also post to it.
   */
  val events: MutableLiveData<ValidateCardPhotoResponseEvent>
    get() = liveData

  fun postEvent(request: ValidateCardPhotoRequestEvent) {
    when (request) {
      is ValidateCardPhotoRequestEvent.TakePhoto -> {
        // postValue may merge posts that are not yet delivered, so observers can miss this loading
        // state if SavePhoto follows quickly.
        liveData.postValue(ValidateCardPhotoResponseEvent.LoadingSavePhoto)
        launch(dispatcherApp.ioDispatcher) {
          liveData.postValue(ValidateCardPhotoResponseEvent.SavePhoto)
        }
      }

      is ValidateCardPhotoRequestEvent.CanShowExplanation -> {
        liveData.postValue(ValidateCardPhotoResponseEvent.ShowExplanation)
        launch(dispatcherApp.ioDispatcher) {
          // Keep the explanation visible for a moment before hiding it
          Thread.sleep(2500L)
          // Arrives about 2.5 seconds after ShowExplanation, and each request schedules its own
          // hide.
          liveData.postValue(ValidateCardPhotoResponseEvent.HideExplanation)
        }
      }

      is ValidateCardPhotoRequestEvent.UploadPhoto -> {
        liveData.postValue(ValidateCardPhotoResponseEvent.LoadingUploadPhoto)
        launch(dispatcherApp.ioDispatcher) {
          // The Result is forwarded unchanged inside FinishUploadPhoto.
          val r = uploadPhotoUseCase.execute(
              request.cardId,
              request.imageId,
              request.isFirstPhoto,
              request.needReversePhoto
          )
          liveData.postValue(ValidateCardPhotoResponseEvent.FinishUploadPhoto(r))
        }
      }
      is ValidateCardPhotoRequestEvent.CompressPhoto -> {
        // Unlike upload, this branch posts no loading event first.
        launch(dispatcherApp.ioDispatcher) {
          val r = compressPhotoUseCase.execute(request.photoPath)
          liveData.postValue(ValidateCardPhotoResponseEvent.FinishCompressPhoto(r))
        }
      }
    }
  }
}
