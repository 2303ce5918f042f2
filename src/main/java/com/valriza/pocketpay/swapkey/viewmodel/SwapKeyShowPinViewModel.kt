/*
 * Fetches the swap-key PIN for display and reports progress through LiveData. postEvent reacts
 * only to GetSwapKeyPin. processGetPin then posts ShowLoader, runs the use case on the IO
 * dispatcher and posts its Result. Observers receive both on the main thread.
 */
package com.valriza.pocketpay.swapkey.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.swapkey.usecase.GetSwapKeyPinUseCase

import kotlinx.coroutines.launch

class SwapKeyShowPinViewModel(
    dispatchers: IDispatchers,
    private val getSwapKeyPinUseCase: GetSwapKeyPinUseCase
) : ViewModelScope(dispatchers) {
    private val liveData = MutableLiveData<SwapKeyShowPinEventResponse>()
    val events: LiveData<SwapKeyShowPinEventResponse>
        get() = liveData

    fun postEvent(event: SwapKeyShowPinEventRequest) {
        // Comparing with the singleton object matches only that one request.
        if (event == SwapKeyShowPinEventRequest.GetSwapKeyPin) {
            processGetPin()
        }
    }

    private fun processGetPin() {
        liveData.postValue(SwapKeyShowPinEventResponse.ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(SwapKeyShowPinEventResponse.GetSwapKeyPin(getSwapKeyPinUseCase.execute()))
        }
    }
}
