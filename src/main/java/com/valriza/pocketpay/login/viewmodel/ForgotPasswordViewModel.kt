/*
 * Handles the forgot-password request by posting two LiveData events. ShowLoader is posted right
 * away, then a ForgotPassword event carrying a fixed result string is posted from a coroutine on
 * the IO dispatcher.
 */
package com.valriza.pocketpay.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope

import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    dispatchers: IDispatchers
) : ViewModelScope(dispatchers) {

    private val mutableLiveData: MutableLiveData<ForgotPasswordEventResponse> = MutableLiveData()

    val events: LiveData<ForgotPasswordEventResponse>
        get() = mutableLiveData

    fun postEvent(event: ForgotPasswordEventRequest) {
        when (event) {
            is ForgotPasswordEventRequest.ForgotPassword -> {
                // postValue keeps only the latest pending value, so if the result is posted before
                // the main thread delivers this one, observers may never see ShowLoader.
                mutableLiveData.postValue(ForgotPasswordEventResponse.ShowLoader)
                launch(dispatcherApp.ioDispatcher!!) {
                    mutableLiveData.postValue(
                        ForgotPasswordEventResponse.ForgotPassword(
                            Result("Hecho")
                        )
                    )
                }
            }
        }
    }
}
