/*
 * Turns ticket requests into use case calls run on the IO dispatcher, and reports cancel and
 * reject outcomes through LiveData. postRequest branches on the request type. Cancel and reject
 * first post ShowLoader, then post the use case Result wrapped in a response. Reactions run
 * without posting anything back.
 */
package com.valriza.pocketpay.transactionticket.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.payment.usecase.CancelPaymentUseCase
import com.valriza.pocketpay.payment.usecase.RejectTransactionUseCase
import com.valriza.pocketpay.reactototransaction.usecase.ReactToTransactionUseCase
import kotlinx.coroutines.launch

class TicketViewModel(
    dispatchers: IDispatchers,
    private val reactToTransactionUseCase: ReactToTransactionUseCase,
    private val cancelPaymentUseCase: CancelPaymentUseCase,
    private val rejectTransactionUseCase: RejectTransactionUseCase

) : ViewModelScope(dispatchers) {

    /**
     * Written only through postValue, because the results are produced on the IO dispatcher rather
     * than the main thread.
     */
    private val mutableLiveData = MutableLiveData<TicketViewModelResponse>()
    val livedata: LiveData<TicketViewModelResponse> get() = mutableLiveData

    fun postRequest(request: TicketViewModelRequest) {
        when (request) {
            is TicketViewModelRequest.ReactToTransaction -> {
                // The reaction's result is discarded, so observers see no loader and no response
                // for it. The call throws if ioDispatcher is null.
                launch(dispatcherApp.ioDispatcher!!) {
                   reactToTransactionUseCase.execute(request.transactionId,request.emoji)
                }
            }
            is TicketViewModelRequest.CancelPayment -> processCancelPayment(request.chargeId)
            is TicketViewModelRequest.RejectTransaction -> processRejectTransaction(request.transactionId)
        }
    }

    private fun processCancelPayment(chargeId: String) {
        // Posted before the launch so that the loader is queued ahead of the result.
        mutableLiveData.postValue(TicketViewModelResponse.ShowLoader)
        launch(dispatcherApp.ioDispatcher!!) {
            mutableLiveData.postValue(
                TicketViewModelResponse.CancelPaymentResponse(
                    cancelPaymentUseCase.execute(chargeId)
                )
            )
        }
    }

    private fun processRejectTransaction(transactionId: String) {
        mutableLiveData.postValue(TicketViewModelResponse.ShowLoader)
        // Follows the same loader-then-result sequence as cancel, but wraps the outcome as
        // RejectTransactionResponse.
        launch(dispatcherApp.ioDispatcher!!) {
            mutableLiveData.postValue(
                TicketViewModelResponse.RejectTransactionResponse(
                    rejectTransactionUseCase.execute(transactionId)
                )
            )
        }

    }
}
