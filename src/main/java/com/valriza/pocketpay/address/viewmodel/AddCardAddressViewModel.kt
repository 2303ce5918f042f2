/*
 * Turns zip-code requests into response events on LiveData. Each request posts a loader event
 * first, then runs the lookup use case on the IO dispatcher and posts its wrapped result.
 * Observers subscribe through the read-only addressEvents view.
 */
package com.valriza.pocketpay.address.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.signup.domain.usecase.GetDataFromZipCodeUseCase

import kotlinx.coroutines.launch

class AddCardAddressViewModel(
        dispatchers: IDispatchers,
        private val getDataFromZipCodeUseCase: GetDataFromZipCodeUseCase
) : ViewModelScope(dispatchers) {

    private val liveData = MutableLiveData<AddCardAddressResponseEvent>()
    val addressEvents: LiveData<AddCardAddressResponseEvent>
        get() = liveData

    /**
     * The when is exhaustive over the sealed request type, so a new request subtype needs a branch
     * here.
     */
    fun postEvent(event: AddCardAddressRequestEvent) {
        when (event) {
            is AddCardAddressRequestEvent.GetDataFromZipCode -> processGetDataFromZip(event)
        }
    }

    private fun processGetDataFromZip(event: AddCardAddressRequestEvent.GetDataFromZipCode) {
        // postValue is safe from any thread; two quick posts may merge, leaving observers only the
        // latest.
        liveData.postValue(AddCardAddressResponseEvent.ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            val result = getDataFromZipCodeUseCase.invoke(event.zipCode)
            liveData.postValue(AddCardAddressResponseEvent.GetDataFromZipCode(result))
        }
    }

}
