/*
 * Turns profile requests into responses posted on one LiveData. Callers send a request to
 * postValue and observe the stream returned by getEvents.
 */
package com.valriza.pocketpay.profile.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.lastsession.usecase.GetLastSessionUseCase

class ProfileViewModel(
    dispatcher: IDispatchers,
    private val getLastSessionUseCase: GetLastSessionUseCase
) : ViewModelScope(dispatcher) {

    private val liveData = MutableLiveData<ProfileResponseEvent>()

    fun getEvents(): MutableLiveData<ProfileResponseEvent> = liveData

    fun postValue(request: ProfileRequestEvent) {
        when (request) {
            is ProfileRequestEvent.GetLastSession -> {
                // The use case runs on the calling thread, and only delivery to observers is
                // deferred.
                liveData.postValue(ProfileResponseEvent.GetLastSession(getLastSessionUseCase.execute()))
            }
        }
    }
}
