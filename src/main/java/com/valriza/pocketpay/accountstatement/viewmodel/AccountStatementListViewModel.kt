/*
 * Turns statement-request events into use-case calls on the IO dispatcher from the injected
 * dispatchers. Each request first posts ShowLoader and then posts the Result wrapped in a response
 * event. Both go to one LiveData, which observers read through getLiveData.
 */
package com.valriza.pocketpay.accountstatement.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.accountstatement.usecase.RequestAccountStatementUseCase
import com.valriza.pocketpay.accountstatement.viewmodel.AccountStatementListEventRequest.RequestAccountStatementRequest
import com.valriza.pocketpay.accountstatement.viewmodel.AccountStatementListEventResponse.RequestAccountStatementResponse
import com.valriza.pocketpay.accountstatement.viewmodel.AccountStatementListEventResponse.ShowLoader
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import kotlinx.coroutines.launch

class AccountStatementListViewModel constructor(
    dispatchers: IDispatchers,
    private val requestAccountStatementUseCase: RequestAccountStatementUseCase
) : ViewModelScope(dispatchers) {

    private val mutableLiveData = MutableLiveData<AccountStatementListEventResponse>()

    fun getLiveData(): LiveData<AccountStatementListEventResponse> = mutableLiveData

    /**
     * Each request event launches its own coroutine, so repeated events run concurrently and each
     * one posts its own response.
     */
    fun postEvent(event: AccountStatementListEventRequest) {
        when (event) {
            is RequestAccountStatementRequest -> processRequestAccountStatement(event)
            else -> {
                //No operation
            }
        }
    }

    private fun processRequestAccountStatement(event: RequestAccountStatementRequest) {
        mutableLiveData.postValue(ShowLoader)
        // postValue is needed because the result is posted from the background coroutine; LiveData
        // keeps only the latest pending posted value, so a fast result can replace ShowLoader
        // before observers see it.
        launch(dispatcherApp.ioDispatcher!!) {
            val result = requestAccountStatementUseCase.execute(event.token, event.monthList)
            mutableLiveData.postValue(RequestAccountStatementResponse(result))
        }
    }
}
