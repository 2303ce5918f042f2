/*
 * Turns each card-and-account screen request into LiveData events. postEvent picks a branch by
 * request type and posts Loading at once. It then runs the account manager or a card use case in a
 * coroutine on the I/O dispatcher, and posts a response that wraps the result. All responses share
 * one MutableLiveData, and postValue keeps only the newest pending value, so a fast result can
 * replace Loading before Loading is delivered. Requests are not queued, so two requests in flight
 * can post their results in either order.
 */
package com.valriza.pocketpay.wallet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.validatecards.usecase.GetValidateCardFlowUseCase
import com.valriza.pocketpay.wallet.usecase.DeleteCardUseCase
import com.valriza.pocketpay.wallet.usecase.ReloadCardsUseCase

import kotlinx.coroutines.launch

class CardsAccountViewModel(
    dispatcher: IDispatchers,
    private val reloadCardsUseCase: ReloadCardsUseCase,
    private val deleteCardUseCase: DeleteCardUseCase,
    private val getValidateCardFlowUseCase: GetValidateCardFlowUseCase,
    private val accountManager: IAccountManager
) : ViewModelScope(dispatcher) {

    /**
     * This is the only channel for every response, and LiveData gives its latest value to each new
     * observer.
     */
    private val liveData = MutableLiveData<CardsAccountResponse>()
    val events get() = liveData

    fun postEvent(request: CardsAccountRequest) {
        when (request) {
            is CardsAccountRequest.ReloadUserInfo -> {
                // Loading is posted from the calling thread before the coroutine starts, so it is
                // always queued ahead of this request's result.
                liveData.postValue(CardsAccountResponse.Loading)
                launch(dispatcherApp.ioDispatcher) {
                    val res = accountManager.loadUser()
                    liveData.postValue(CardsAccountResponse.ReloadUserInfo(res))
                }
            }
            is CardsAccountRequest.ReloadCards -> {
                liveData.postValue(CardsAccountResponse.Loading)
                launch(dispatcherApp.ioDispatcher) {
                    // The reload's return value is dropped, and FinishReloadCards only signals
                    // that execute returned.
                    reloadCardsUseCase.execute()
                    liveData.postValue(CardsAccountResponse.FinishReloadCards)
                }
            }
            is CardsAccountRequest.DeleteCard -> {
                liveData.postValue(CardsAccountResponse.Loading)
                launch(dispatcherApp.ioDispatcher) {
                    // The card id is sent with the delete result so the observer can tell which
                    // card the result belongs to.
                    liveData.postValue(
                        CardsAccountResponse.DeleteCard(
                            deleteCardUseCase.execute(request.cardId),
                            request.cardId
                        )
                    )
                }
            }
            is CardsAccountRequest.DeleteClabe -> {
                liveData.postValue(CardsAccountResponse.Loading)
                launch(dispatcherApp.ioDispatcher) {
                    // The clabe id goes through the same delete use case as cards, but unlike
                    // DeleteCard the response carries only the result and not the id.
                    liveData.postValue(
                        CardsAccountResponse.DeleteClabe(
                            deleteCardUseCase.execute(
                                request.clabeId
                            )
                        )
                    )
                }
            }
            is CardsAccountRequest.GetValidateCardFlow -> {
                liveData.postValue(CardsAccountResponse.Loading)
                launch(dispatcherApp.ioDispatcher) {
                    liveData.postValue(
                        CardsAccountResponse.GetValidateCardFlow(
                            getValidateCardFlowUseCase.execute(
                                request.cardId,
                                request.newCharge
                            )
                        )
                    )
                }
            }
            is CardsAccountRequest.Nothing -> {
                // Posts Nothing directly, with no Loading and no background work, and it replaces
                // the value that new observers would receive.
                liveData.postValue(CardsAccountResponse.Nothing)
            }
        }
    }
}
