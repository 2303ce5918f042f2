/*
 * Turns request events from the UI into response events. Each request first posts a loading event,
 * then runs its use case on the IO dispatcher and posts the result to a LiveData that views
 * observe through events.
 */
package com.valriza.pocketpay.requestmoney.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.requestmoney.usecase.RequestMoneyLinkUseCase
import com.valriza.pocketpay.requestmoney.usecase.RequestUserUseCase

import kotlinx.coroutines.launch

class RequestViewModel (
    dispatcher: IDispatchers,
    private val requestUserUseCase: RequestUserUseCase,
    private val requestMoneyLinkUseCase: RequestMoneyLinkUseCase,
) : ViewModelScope(dispatcher) {
    /**
     * Only this class holds the mutable holder, so only it can post; observers get the read-only
     * events view.
     */
    private val liveData = MutableLiveData<RequestMoneyViewModelResponseEvent>()

    val events: LiveData<RequestMoneyViewModelResponseEvent> = liveData

    fun postEvent(event: RequestMoneyViewModelRequestEvent) {
        when(event){
            is RequestMoneyViewModelRequestEvent.RequestUser ->{
                // postValue works from any thread, including the IO coroutine below, but if two
                // posts land before the main thread runs, LiveData delivers only the latest.
                liveData.postValue(RequestMoneyViewModelResponseEvent.LoadingRequestUser)
                launch (
                    dispatcherApp.ioDispatcher
                ) {
                    liveData.postValue(RequestMoneyViewModelResponseEvent.RequestUser(requestUserUseCase.execute(event.requestPayment)))
                }

            }
            is RequestMoneyViewModelRequestEvent.RequestMoneyLink -> {
                // The link request reuses the same loading event as the user request.
                liveData.postValue(RequestMoneyViewModelResponseEvent.LoadingRequestUser)
                launch (
                    dispatcherApp.ioDispatcher
                ) {
                    liveData.postValue(RequestMoneyViewModelResponseEvent.RequestMoneyLinkResponse(requestMoneyLinkUseCase.execute(event.amount,event.phone,event.source)))
                }
            }
        }

    }
}
