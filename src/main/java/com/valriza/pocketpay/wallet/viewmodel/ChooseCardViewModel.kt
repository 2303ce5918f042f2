/*
 * Handles the card-choosing screen's requests in the same way as CardsAccountViewModel, but only
 * for reloading cards and getting the validate-card flow, and it posts ChooseCardResponseEvent
 * values to one MutableLiveData. Each action first posts its own loading event. It then runs its
 * use case in a coroutine on the I/O dispatcher and posts the outcome, so observers can match each
 * loading state to the action that caused it.
 */
package com.valriza.pocketpay.wallet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.validatecards.usecase.GetValidateCardFlowUseCase
import com.valriza.pocketpay.wallet.usecase.ReloadCardsUseCase

import kotlinx.coroutines.launch

class ChooseCardViewModel(
    dispatcher: IDispatchers,
    private val reloadCardsUseCase: ReloadCardsUseCase,
    private val getValidateCardFlowUseCase: GetValidateCardFlowUseCase,
) : ViewModelScope(dispatcher) {

    private val liveData = MutableLiveData<ChooseCardResponseEvent>()
    val event get() = liveData

    fun postEvent(request: ChooseCardRequestEvent) {
        when (request) {
            is ChooseCardRequestEvent.ReloadCards -> {
                liveData.postValue(ChooseCardResponseEvent.LoadingReloadCards)
                launch(dispatcherApp.ioDispatcher) {
                    // The use case's return value is ignored, and FinishReloadCards only signals
                    // that execute returned.
                    reloadCardsUseCase.execute()
                    liveData.postValue(ChooseCardResponseEvent.FinishReloadCards)
                }
            }
            is ChooseCardRequestEvent.GetValidateCardFlow -> {
                liveData.postValue(ChooseCardResponseEvent.LoadingGetValidateCardFlow)
                launch(dispatcherApp.ioDispatcher) {
                    // The token is passed as the first argument of the same use case that
                    // CardsAccountViewModel calls with a card id.
                    liveData.postValue(
                        ChooseCardResponseEvent.GetValidateCardFlow(
                            getValidateCardFlowUseCase.execute(
                                request.token,
                                request.newCharge
                            )
                        )
                    )
                }
            }
            is ChooseCardRequestEvent.Nothing -> {
                // Posts Nothing with no loading event, and it replaces the retained value.
                liveData.postValue(ChooseCardResponseEvent.Nothing)
            }
        }
    }
}
