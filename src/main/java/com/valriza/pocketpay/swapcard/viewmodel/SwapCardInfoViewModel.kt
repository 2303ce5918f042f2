/*
 * Turns screen requests into background use case calls and publishes their outcomes through two
 * LiveData streams. postEvent branches on the request type. For card actions it usually posts
 * Loading first, then launches on the IO dispatcher and posts the use case's Result wrapped in the
 * matching response event. The CLABE copy request uses the separate UI stream instead: it posts
 * CopyClabe at once and HideClabeCopySuccessful about a second later. postValue is used throughout
 * because results are published from IO-dispatcher coroutines rather than the main thread.
 */
package com.valriza.pocketpay.swapcard.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.swapcard.usecase.GetInfoCardUseCase
import com.valriza.pocketpay.swapcard.usecase.LockedCardUseCase
import com.valriza.pocketpay.swapcard.usecase.SetDefaultCardUseCase

import kotlinx.coroutines.launch

class SwapCardInfoViewModel(
    dispatcher: IDispatchers,
    private val lockedCardUseCase: LockedCardUseCase,
    private val setDefaultCardUseCase: SetDefaultCardUseCase,
    private val getInfoCardUseCase: GetInfoCardUseCase,
    private val accountManager: IAccountManager): ViewModelScope(dispatcher) {
    private val uiEventsManager = MutableLiveData<SwapCardInfoResponseUIEvent>()
    val uiEvents: MutableLiveData<SwapCardInfoResponseUIEvent>
        get() = uiEventsManager
    private val eventsManager = MutableLiveData<SwapCardInfoResponseEvent>()
    val events: MutableLiveData<SwapCardInfoResponseEvent>
        get() = eventsManager
    fun postEvent(event: SwapCardInfoRequestEvent) {
        when(event){
            is SwapCardInfoRequestEvent.ClickClabeCopy->{
                uiEventsManager.postValue(SwapCardInfoResponseUIEvent.CopyClabe)
                // Only the hide is delayed; CopyClabe is posted before this coroutine starts, so
                // the copy feedback appears immediately.
                launch(dispatcherApp.ioDispatcher) {
                    // Hide the copy confirmation after one second
                    Thread.sleep(1000)
                    uiEventsManager.postValue(SwapCardInfoResponseUIEvent.HideClabeCopySuccessful)
                }
            }
            is SwapCardInfoRequestEvent.BlockedCardEvent->{
                // LiveData keeps only the latest pending postValue, so if the result is posted
                // before the main thread dispatches Loading, observers may see only the result.
                eventsManager.postValue(SwapCardInfoResponseEvent.Loading)
                launch(dispatcherApp.ioDispatcher) {
                    eventsManager.postValue(SwapCardInfoResponseEvent.BlockedCardEvent(lockedCardUseCase.execute(event.blocked)))
                }
            }
            is SwapCardInfoRequestEvent.SetDefaultCardEvent->{
                if(event.showLoader)
                    eventsManager.postValue(SwapCardInfoResponseEvent.Loading)
                launch(dispatcherApp.ioDispatcher) {
                    eventsManager.postValue(SwapCardInfoResponseEvent.SetDefaultCardEvent(setDefaultCardUseCase.execute(event.source, event.sourceType)))
                }
            }
            is SwapCardInfoRequestEvent.GetInfoCard->{
                eventsManager.postValue(SwapCardInfoResponseEvent.Loading)
                launch(dispatcherApp.ioDispatcher) {
                    // The user is loaded first when needed, so getInfoCardUseCase runs only after
                    // loadUser returns.
                    if(accountManager.needToInitUser())
                        accountManager.loadUser()
                    eventsManager.postValue(SwapCardInfoResponseEvent.GetInfoCardEvent(getInfoCardUseCase.execute()))
                }
            }
        }
    }
}
