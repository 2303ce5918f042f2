/*
 * Loads contingency alerts on the IO dispatcher and publishes them through LiveData.
 * getContingencyAlerts launches a coroutine from ViewModelScope and calls the use case. It posts
 * an event only for a non-null, successful result, so observers see no update at all when loading
 * fails.
 */
package com.valriza.pocketpay.contingencyalert.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.contingencyalert.domain.usecase.IContingencyAlertUseCase
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope

import kotlinx.coroutines.launch

class ContingencyAlertViewModel(
    dispatcher: IDispatchers,
    private val contingencyAlertUseCase: IContingencyAlertUseCase
) : ViewModelScope(dispatcher) {

    private val _responseEvent = MutableLiveData<ContingencyAlertResponseEvent>()
    val responseEvents: MutableLiveData<ContingencyAlertResponseEvent>
        get() = _responseEvent

    fun getContingencyAlerts() {
        launch(dispatcherApp.ioDispatcher!!) {
            val result = contingencyAlertUseCase()
            result?.let {
                if (it.isSuccess) {
                    // postValue is needed because this runs off the main thread, where setValue is
                    // not allowed.
                    _responseEvent.postValue(
                        ContingencyAlertResponseEvent.GetContingencyAlertResponseEvent(it)
                    )
                }
            }
        }
    }
}
