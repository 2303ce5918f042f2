/*
 * Turns PIN-screen requests into use-case calls and sends the outcomes back through LiveData.
 * postEvent picks the matching handler. That handler first posts ShowLoader, then runs its use
 * case on the IO dispatcher and posts the wrapped Result. Screens only observe events, and the
 * mutable liveData stays private.
 */
package com.valriza.pocketpay.swapkey.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.swapkey.usecase.AddSwapKeyPinUseCase
import com.valriza.pocketpay.swapkey.usecase.ChangeSwapKeyPinUseCase

import kotlinx.coroutines.launch

class SwapKeyPinViewModel(
    dispatchers: IDispatchers,
    private val addSwapKeyPinUseCase: AddSwapKeyPinUseCase,
    private val changeSwapKeyPinUseCase: ChangeSwapKeyPinUseCase
) : ViewModelScope(dispatchers) {
    /**
     * Every write uses postValue, so values set from the IO coroutine are handed to the main
     * thread.
     */
    private val liveData = MutableLiveData<SwapKeyPinEventResponse>()
    val events: LiveData<SwapKeyPinEventResponse>
        get() = liveData

    fun postEvent(event: SwapKeyPinEventRequest) {
        if (event is SwapKeyPinEventRequest.AddSwapKeyPin) {
            processAddPin(event.pin)
        } else if (event is SwapKeyPinEventRequest.ChangeSwapKeyPin) {
            processChangePin(event.pin)
        }
    }

    private fun processAddPin(pin: String) {
        // postValue keeps only the latest pending value, so a fast result can replace ShowLoader
        // before observers see it.
        liveData.postValue(SwapKeyPinEventResponse.ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(SwapKeyPinEventResponse.AddSwapKeyPin(addSwapKeyPinUseCase.execute(pin)))
        }
    }

    private fun processChangePin(pin: String) {
        liveData.postValue(SwapKeyPinEventResponse.ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(SwapKeyPinEventResponse.ChangeSwapKeyPin(changeSwapKeyPinUseCase.execute(pin)))
        }
    }
}
