/*
 * Turns change-email requests into LiveData events for the screen. Each request first posts
 * ShowLoader, then runs the use case on the IO dispatcher and posts its result.
 */
package com.valriza.pocketpay.email.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.email.usecase.ChangeEmailUseCase
import kotlinx.coroutines.launch

class ChangeEmailViewModel(dispatchers: IDispatchers, private val changeEmailUseCase: ChangeEmailUseCase): ViewModelScope(dispatchers){

    /**
     * Kept private so only this class can post values, while observers get the read-only events.
     */
    private val liveData = MutableLiveData<ChangeEmailEventResponse>()
    val events: LiveData<ChangeEmailEventResponse>
        get() {
            return liveData
        }

    fun postEvent(event: ChangeEmailEventRequest){
        when(event){
            is ChangeEmailEventRequest.ChangeEmail -> processChangeEmail(event)
        }
    }

    private fun processChangeEmail(event: ChangeEmailEventRequest.ChangeEmail) {
        // postValue can be called from any thread, which the later post needs because it runs on
        // the IO dispatcher.
        liveData.postValue(ChangeEmailEventResponse.ShowLoader)
        // The use case waits on the server call, so it runs on ioDispatcher rather than on the
        // thread calling postEvent.
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(ChangeEmailEventResponse.ChangeEmail(changeEmailUseCase.execute(event.email)))
        }
    }
}
