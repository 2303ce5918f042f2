/*
 * Handles address screen requests through a single live data stream of response events. Each
 * request first posts a loading event, then runs its use case on the IO dispatcher and posts the
 * result as a response event. Saving an address goes through the save use case, and a zip code
 * lookup goes through the zip code use case. Observers read the stream only through the read-only
 * addressEvents property.
 */
package com.valriza.pocketpay.activateswapcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.activateswapcard.usecase.SaveSwapCardAddressUseCase
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.signup.domain.usecase.GetDataFromZipCodeUseCase

import kotlinx.coroutines.launch

class ActivateSwapCardAskForAddressViewModel (
  dispatcher: IDispatchers,
  private val saveSwapCardAddressUseCase: SaveSwapCardAddressUseCase,
  private val getDataFromZipCodeUseCase: GetDataFromZipCodeUseCase
) : ViewModelScope(dispatcher) {

  private val liveData: MutableLiveData<AddressResponseEvent> = MutableLiveData()
  val addressEvents: LiveData<AddressResponseEvent>
    get() = liveData

  fun postEvent(event: AddressRequestEvent) {
    when (event) {
      is AddressRequestEvent.SaveAddress -> {
        liveData.postValue(AddressResponseEvent.LoadingSaveAddress)
        // postValue is needed because the result is posted from a coroutine on the IO dispatcher,
        // off the main thread.
        launch(dispatcherApp.ioDispatcher) {
          liveData.postValue(AddressResponseEvent.SaveAddress(saveSwapCardAddressUseCase.execute(event.address)))
        }
      }
      is AddressRequestEvent.GetDataFromZipCode -> {
        processGetDataFromZip(event)
      }
    }
  }

  private fun processGetDataFromZip(event: AddressRequestEvent.GetDataFromZipCode) {
    // The zip lookup posts the same loading event as the save request.
    liveData.postValue(AddressResponseEvent.LoadingSaveAddress)
    launch(dispatcherApp.ioDispatcher) {
      val result = getDataFromZipCodeUseCase.invoke(event.zipCode)
      liveData.postValue(AddressResponseEvent.GetDataFromZipCode(result))
    }
  }
}
