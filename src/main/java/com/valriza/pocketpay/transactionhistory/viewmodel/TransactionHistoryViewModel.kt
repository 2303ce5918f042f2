/*
 * Exposes the transaction queries to the UI through one LiveData stream. Each query first posts
 * ShowLoader, then runs its use case on the IO dispatcher and posts the wrapped Result. Observers
 * read events and branch on the TransactionHistoryEventResponse subtype.
 */
package com.valriza.pocketpay.transactionhistory.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.transactionhistory.usecase.GetLastTransactionUseCase
import com.valriza.pocketpay.transactionhistory.usecase.GetTransactionHistoryUseCase

import kotlinx.coroutines.launch

class TransactionHistoryViewModel(
    dispatchers: IDispatchers,
    private val getTransactionHistoryUseCase: GetTransactionHistoryUseCase,
    private val getLastTransactionUseCase: GetLastTransactionUseCase,
) : ViewModelScope(dispatchers) {

    private val liveData = MutableLiveData<TransactionHistoryEventResponse>()
    val events: LiveData<TransactionHistoryEventResponse>
        get() = liveData

    /**
     * Parameter order differs from the use case: skip comes before limit here, and the values are
     * reordered to type, merged, limit, skip when forwarded. limit defaults to 30.
     */
    fun getTransactionsHistory(type: String, skip: Int, limit: Int = 30, merged: Boolean = true) {
        liveData.postValue(TransactionHistoryEventResponse.ShowLoader)

        // postValue is used because this block runs off the main thread. If the result is posted
        // before the main thread delivers ShowLoader, LiveData keeps only the latest value.
        launch(dispatcherApp.ioDispatcher!!) {
            liveData.postValue(
                TransactionHistoryEventResponse.GetTransactionsResult(
                    getTransactionHistoryUseCase.execute(type, merged, limit, skip)
                )
            )
        }
    }

    fun doNothing() {
        liveData.postValue(TransactionHistoryEventResponse.DoNothing)
    }

    fun getLastTransaction(
        sourceType: String,
        transactionType: String,
        id: String = ""
    ) {
        liveData.postValue(TransactionHistoryEventResponse.ShowLoader)

        launch(dispatcherApp.ioDispatcher!!) {
            liveData.postValue(
                TransactionHistoryEventResponse.GetLastTransactionResult(
                    getLastTransactionUseCase.execute(sourceType, transactionType, id)
                )
            )
        }
    }
}
