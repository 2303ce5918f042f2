/*
 * Saves an electoral id, then submits KYC, and reports each stage through one LiveData of events.
 * saveElectoralId runs its use case on the IO dispatcher and calls saveKYC only if that returns
 * without throwing. saveKYC posts Loading, runs the KYC use case, then on the UI dispatcher emits
 * a log event followed by success or error. It then reloads the user's data.
 */
package com.valriza.pocketpay.validateIdentity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.validateIdentity.domain.usecase.IKYCElectoralIdUseCase
import com.valriza.pocketpay.validateIdentity.domain.usecase.IKYCUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KYCElectoralIdViewModel(
    dispatcher: IDispatchers,
    private val accountManager: IAccountManager,
    private val kycElectoralIdUseCase: IKYCElectoralIdUseCase,
    private val kycUseCase: IKYCUseCase): ViewModelScope(dispatcherApp = dispatcher) {

    /**
     * Written from background threads with postValue and from the UI dispatcher by direct
     * assignment.
     */
    private val eventData = MutableLiveData<KYCElectoralIdResponseEvent>()

    val event: LiveData<KYCElectoralIdResponseEvent>
        get() = eventData

    fun saveElectoralId(electoralId: String){
        launch(dispatcherApp.ioDispatcher) {
            runCatching {
                kycElectoralIdUseCase(electoralId)
            }.onSuccess {
                saveKYC()
            }.onFailure {
                eventData.postValue(KYCElectoralIdResponseEvent.SaveError)
            }
        }
    }

    fun saveKYC(){
        eventData.postValue(KYCElectoralIdResponseEvent.Loading)
        launch(dispatcherApp.ioDispatcher) {
            runCatching {
                kycUseCase()
            }.onSuccess { dataResult ->
                withContext(dispatcherApp.uiDispatcher) {
                    // Assigned directly on the UI dispatcher so LogEvent and the verdict both
                    // arrive in order; two quick postValue calls could let the second replace the
                    // first.
                    eventData.value = KYCElectoralIdResponseEvent.LogEvent(dataResult)

                    if (dataResult.isSuccess) {
                        eventData.value = KYCElectoralIdResponseEvent.SaveSuccess
                    } else {
                        eventData.value = KYCElectoralIdResponseEvent.SaveError
                    }
                }

                // Runs for any result that came back without throwing, whether it succeeded or
                // failed.
                reloadUserData()
            }.onFailure {
                eventData.postValue(KYCElectoralIdResponseEvent.SaveError)
            }
        }
    }

    fun cleanSession(){
        launch(dispatcherApp.ioDispatcher) {
            kycElectoralIdUseCase.cleanSession()
        }
    }

    private fun reloadUserData(){
        launch(dispatcherApp.ioDispatcher) {
            accountManager.reloadUserData()
        }
    }

}
