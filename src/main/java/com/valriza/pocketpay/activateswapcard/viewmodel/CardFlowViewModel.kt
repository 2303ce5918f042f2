/*
 * Turns card flow requests into response events on LiveData: a loading marker is posted first,
 * then the use case result, fetched on the IO dispatcher.
 */
package com.valriza.pocketpay.activateswapcard.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.activateswapcard.usecase.GetCardFlowUseCase
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope

import kotlinx.coroutines.launch

class CardFlowViewModel(dispatcher: IDispatchers, private val useCaseGet: GetCardFlowUseCase): ViewModelScope(dispatcher) {

    val liveData: MutableLiveData<CardFlowResponseEvent> = MutableLiveData()

    /**
     * Returns the same mutable instance, so callers could also post into it.
     */
    fun getCardFlowEvents(): MutableLiveData<CardFlowResponseEvent> = liveData

    fun postEvent(event: CardFlowRequestEvent) {
        when (event) {
            is CardFlowRequestEvent.CardFlowEvent -> {
                liveData.postValue(CardFlowResponseEvent.LoadingCardFlow)
                // postValue works from the background thread, but two quick posts may merge, so
                // observers can miss the loading marker.
                launch(dispatcherApp.ioDispatcher) {
                    liveData.postValue(CardFlowResponseEvent.CardFlowEvent(useCaseGet.execute()))
                }
            }
        }
    }
}
