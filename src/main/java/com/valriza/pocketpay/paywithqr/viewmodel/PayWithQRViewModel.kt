/*
 * Turns each PayWithQRRequest into PayWithQRResponse values on a single LiveData stream. Each
 * request starts a coroutine on the IO dispatcher in ViewModelScope and posts its outcome with
 * postValue, which may be called from a background thread. Token and card requests post a loader
 * event from the calling thread before starting work; QR creation posts none. postValue keeps only
 * the latest pending value, so a loader event and a quick result can reach observers as just the
 * result.
 */
package com.valriza.pocketpay.paywithqr.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.authorization.usecase.GetTransactionalTokenUseCase
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.paywithqr.usecase.CreatePayQRUseCase

import kotlinx.coroutines.launch

class PayWithQRViewModel(
    dispatcher: IDispatchers,
    private val createPayQRUseCase: CreatePayQRUseCase,
    private val getTransactionalTokenUseCase: GetTransactionalTokenUseCase,
    private val accountManager: IAccountManager
) : ViewModelScope(dispatcher) {

    private val mutablePayWithQR = MutableLiveData<PayWithQRResponse>()
    /**
     * Exposed as read-only LiveData so only this class can post.
     */
    val payWithQREvents: LiveData<PayWithQRResponse> = mutablePayWithQR

    fun postEvent(event: PayWithQRRequest) {
        when (event) {
            is PayWithQRRequest.CreateQR -> {
                // The use case catches its own exceptions, so a CreateQRResponse is always posted.
                launch(dispatcherApp.ioDispatcher) {
                    mutablePayWithQR.postValue(
                        PayWithQRResponse.CreateQRResponse(
                            createPayQRUseCase.execute(
                                event.data,
                                event.width,
                                event.height,
                                event.txToken
                            )
                        )
                    )
                }
            }
            is PayWithQRRequest.GetTransactionalToken -> {
                mutablePayWithQR.postValue(PayWithQRResponse.ShowQRLoader)
                launch(dispatcherApp.ioDispatcher) {
                    mutablePayWithQR.postValue(
                        PayWithQRResponse.GetTransactionalTokenResponse(
                            getTransactionalTokenUseCase.execute()
                        )
                    )
                }
            }
            is PayWithQRRequest.ReloadCards -> {
                mutablePayWithQR.postValue(PayWithQRResponse.ShowLoader)
                launch(dispatcherApp.ioDispatcher) {
                    // CardsLoaded is posted only after reloadCards returns and carries no outcome;
                    // if reloadCards throws, it is never posted.
                    accountManager.reloadCards()
                    mutablePayWithQR.postValue(PayWithQRResponse.CardsLoaded)
                }
            }
        }
    }
}
