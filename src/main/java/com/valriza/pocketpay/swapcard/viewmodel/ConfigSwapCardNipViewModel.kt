/*
 * Loads the swap card PIN. A GetSwapCardPin request posts a loading marker, then runs the use case
 * on the IO dispatcher and posts its Result, wrapped in a response, to the LiveData exposed as
 * events.
 */
package com.valriza.pocketpay.swapcard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.swapcard.usecase.GetSwapCardPinUseCase
import kotlinx.coroutines.launch

class ConfigSwapCardNipViewModel(
    dispatcher: IDispatchers, private val getSwapCardPinUseCase: GetSwapCardPinUseCase
) : ViewModelScope(dispatcher) {

    private val liveData = MutableLiveData<ConfigSwapCardPinResponse>()
    val events: MutableLiveData<ConfigSwapCardPinResponse> get() = liveData

    /**
     * Any other request type is ignored, and each call starts a new fetch.
     */
    fun postEvent(request: ConfigSwapCardPinRequest) {
        if (request is ConfigSwapCardPinRequest.GetSwapCardPin) {
            liveData.postValue(ConfigSwapCardPinResponse.LoadingGetSwapCardPin)
            launch(dispatcherApp.ioDispatcher){
                liveData.postValue(ConfigSwapCardPinResponse.GetSwapCardPin(getSwapCardPinUseCase.execute()))
            }
        }
    }

}
