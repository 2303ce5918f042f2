/*
 * Turns dashboard request events into response events. Each handled request runs one use case on
 * the IO dispatcher and posts the answer, wrapped in a matching response type, to one shared
 * LiveData. The card lock, default card and card info requests first post a loading marker from
 * the caller's thread, while the introduction and blink requests post only their result. Because
 * postValue keeps just the latest pending value until the main thread delivers it, a very fast
 * result can replace its loading marker before anyone sees it.
 */
package com.valriza.pocketpay.swapcard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.swapcard.usecase.GetInfoCardUseCase
import com.valriza.pocketpay.swapcard.usecase.LockedCardUseCase
import com.valriza.pocketpay.swapcard.usecase.SetDefaultCardUseCase
import com.valriza.pocketpay.swapcard.usecase.ShouldButtonSeeMoreBeBlinkedUseCase
import com.valriza.pocketpay.swapcard.usecase.ShouldIntroductionBeShownUseCase
import kotlinx.coroutines.launch

class CardSectionDashboardViewModel(
    dispatchers: IDispatchers,
    private val lockedCardUseCase: LockedCardUseCase,
    private val setDefaultCardUseCase: SetDefaultCardUseCase,
    private val getInfoCardUseCase: GetInfoCardUseCase,
    private val shouldIntroductionBeShownUseCase: ShouldIntroductionBeShownUseCase,
    private val shouldButtonSeeMoreBeBlinkedUseCase: ShouldButtonSeeMoreBeBlinkedUseCase,
) : ViewModelScope(dispatchers) {

    /**
     * This one stream carries every request kind, so observers tell results apart by response
     * subtype.
     */
    private val liveData = MutableLiveData<CardSectionDashboardResponseEvent>()
    /**
     * Returns the same instance as liveData.
     */
    val responseEvents: MutableLiveData<CardSectionDashboardResponseEvent> get() = liveData

    /**
     * Branches on the request's runtime type, and a subtype matching no branch posts nothing. Each
     * call launches its own coroutine, so overlapping calls run concurrently and their results
     * arrive in completion order.
     */
    fun postEvent(request: CardSectionDashboardRequestEvent) {
        if (request is CardSectionDashboardRequestEvent.BlockedCardEvent) {
            // Queued before the launch, so it comes ahead of the result posted from the coroutine.
            liveData.postValue(CardSectionDashboardResponseEvent.LoadingLockedCard)
            launch(dispatcherApp.ioDispatcher) {
                liveData.postValue(
                    CardSectionDashboardResponseEvent.BlockedCardEvent(
                        lockedCardUseCase.execute(request.blocked)
                    )
                )
            }
        } else if (request is CardSectionDashboardRequestEvent.SetDefaultCardEvent) {
            liveData.postValue(CardSectionDashboardResponseEvent.LoadingSetDefaultCard)
            launch(dispatcherApp.ioDispatcher) {
                // Passes the request's source and sourceType straight through to the use case.
                liveData.postValue(
                    CardSectionDashboardResponseEvent.SetDefaultCardEvent(
                        setDefaultCardUseCase.execute(request.source,request.sourceType)
                    )
                )
            }
        } else if (request is CardSectionDashboardRequestEvent.GetInfoCard) {
            liveData.postValue(CardSectionDashboardResponseEvent.LoadingGetInfoCard)
            launch(dispatcherApp.ioDispatcher) {
                liveData.postValue(
                    CardSectionDashboardResponseEvent.GetInfoCardEvent(getInfoCardUseCase.execute())
                )
            }
        } else if (request is CardSectionDashboardRequestEvent.ShouldIntroductionBeShownEvent) {
            launch(dispatcherApp.ioDispatcher) {
                // Wait a second before deciding whether to show the introduction
                Thread.sleep(1_000)
                // Posted about a second after the request, with no loading marker before it.
                liveData.postValue(
                    CardSectionDashboardResponseEvent.ShowIntroductionEvent(
                        shouldIntroductionBeShownUseCase.execute()
                    )
                )
            }
        } else if(request is CardSectionDashboardRequestEvent.ShouldButtonSeeMoreBeBlinkedEvent){
            // Same pattern as the introduction branch, but without the delay.
            launch(dispatcherApp.ioDispatcher){
                liveData.postValue(
                    CardSectionDashboardResponseEvent.BlinkButtonSeeMoreEvent(
                        shouldButtonSeeMoreBeBlinkedUseCase.execute()
                    )
                )
            }
        }
    }
}
