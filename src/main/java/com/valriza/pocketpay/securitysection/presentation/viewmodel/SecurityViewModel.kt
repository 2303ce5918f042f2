/*
 * Turns security requests into responses posted on one LiveData that the UI observes.
 * Remove-channel runs its use case on the IO dispatcher and posts the Result. Logout posts
 * ShowLoader right away, then logs out on IO and posts Logout.
 */
package com.valriza.pocketpay.securitysection.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.logout.usecase.RemoveChannelUseCase

import kotlinx.coroutines.launch

class SecurityViewModel(
    dispatchers: IDispatchers,
    private val removeChannelUseCase: RemoveChannelUseCase,
    private val accountManager: IAccountManager
) : ViewModelScope(dispatchers) {

    /**
     * Kept private and mutable, and exposed read-only through getSecurityEvents.
     */
    private val liveData: MutableLiveData<SecurityEventResponse> = MutableLiveData()

    fun getSecurityEvents(): LiveData<SecurityEventResponse> = liveData

    fun postEvent(event: SecurityEvenRequest) {
        if (event == SecurityEvenRequest.RemoveChannel) {
            launch(dispatcherApp.ioDispatcher) {
                // postValue is needed here because this code runs on the IO dispatcher, not the
                // main thread.
                liveData.postValue(SecurityEventResponse.RemoveChannel(removeChannelUseCase.execute()))
            }
        } else if (event == SecurityEvenRequest.Logout) {
            // This is posted before the coroutine starts, so the loader is queued ahead of Logout.
            // If both arrive before the main thread delivers, postValue may pass on only the later
            // value.
            liveData.postValue(SecurityEventResponse.ShowLoader)
            launch(dispatcherApp.ioDispatcher) {
                accountManager.logout()
                liveData.postValue(SecurityEventResponse.Logout)
            }
        }
    }
}
