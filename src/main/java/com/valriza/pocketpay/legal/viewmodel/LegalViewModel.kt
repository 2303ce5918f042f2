/*
 * Exposes terms acceptance to the UI as read-only LiveData events, and runs the use case on the IO
 * dispatcher.
 */
package com.valriza.pocketpay.legal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.legal.usecase.AcceptTermsUseCase

import kotlinx.coroutines.launch

class LegalViewModel(
        dispatchers : IDispatchers,
        private val acceptTermsUseCase : AcceptTermsUseCase
) : ViewModelScope(dispatchers) {

    private val liveData = MutableLiveData<LegalEventResponse>()

    val events: LiveData<LegalEventResponse> get() = liveData

    fun acceptTerms(deviceId: String) {
        // Both events go through postValue. If the result is posted before the main thread
        // delivers ShowLoader, observers may receive only AcceptsTerms.
        liveData.postValue(LegalEventResponse.ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            // The result, success or failure, is wrapped unchanged.
            liveData.postValue(LegalEventResponse.AcceptsTerms(acceptTermsUseCase.execute(deviceId)))
        }
    }
}
