/*
 * Turns zip-code lookup requests from the beneficiary info screen into LiveData updates. postEvent
 * routes each BeneficiaryInfoEventRequest: a zip-code request posts ShowLoading, then runs
 * GetDataFromZipCodeUseCase on the IO dispatcher and posts its result, while Nothing is ignored.
 */
package com.valriza.pocketpay.beneficiaries.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.signup.domain.usecase.GetDataFromZipCodeUseCase

import kotlinx.coroutines.launch

class BeneficiaryInfoViewModel(
    dispatchers: IDispatchers,
    private val getDataFromZipCodeUseCase: GetDataFromZipCodeUseCase
): ViewModelScope(dispatchers) {

    private val mutableLiveData = MutableLiveData<BeneficiaryInfoEventResponse>()
    /**
     * Observers get a read-only view, so only this class can emit responses.
     */
    val liveData: LiveData<BeneficiaryInfoEventResponse> = mutableLiveData

    fun postEvent(event: BeneficiaryInfoEventRequest) {
        when(event) {
            is BeneficiaryInfoEventRequest.GetDataFromZipCode -> {
                processGetDataFromZipCode(event.zipCode)
            }
            BeneficiaryInfoEventRequest.Nothing -> Unit
        }
    }

    private fun processGetDataFromZipCode(zipCode: String) {
        // Posted before the coroutine starts so loading is queued ahead of the result; postValue
        // is needed because the result arrives off the main thread.
        mutableLiveData.postValue(BeneficiaryInfoEventResponse.ShowLoading)
        launch(dispatcherApp.ioDispatcher) {
            val resultUseCase = getDataFromZipCodeUseCase(zipCode)
            mutableLiveData.postValue(BeneficiaryInfoEventResponse.GetDataFromZipCode(resultUseCase))
        }
    }

}
