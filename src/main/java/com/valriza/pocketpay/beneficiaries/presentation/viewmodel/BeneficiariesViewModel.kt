/*
 * Turns BeneficiariesEventRequest values into use case calls and reports every outcome through one
 * LiveData stream. postEvent routes each request to a process method, which posts ShowLoader at
 * once, then launches a coroutine on the IO dispatcher from ViewModelScope, awaits the use case
 * and posts its Result wrapped in the matching response. Each request runs in its own coroutine,
 * so results of overlapping requests may arrive in any order.
 */
package com.valriza.pocketpay.beneficiaries.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.beneficiaries.domain.usecase.GetBeneficiariesUseCase
import com.valriza.pocketpay.beneficiaries.domain.usecase.SetBeneficiariesUseCase
import com.valriza.pocketpay.beneficiaries.model.Beneficiary
import com.valriza.pocketpay.beneficiaries.presentation.viewmodel.BeneficiariesEventResponse.GetBeneficiaries
import com.valriza.pocketpay.beneficiaries.presentation.viewmodel.BeneficiariesEventResponse.GetDataFromZipCode
import com.valriza.pocketpay.beneficiaries.presentation.viewmodel.BeneficiariesEventResponse.SetBeneficiaries
import com.valriza.pocketpay.beneficiaries.presentation.viewmodel.BeneficiariesEventResponse.ShowLoader
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.signup.domain.usecase.GetDataFromZipCodeUseCase

import kotlinx.coroutines.launch

class BeneficiariesViewModel(
    dispatchers: IDispatchers,
    private val setBeneficiariesUseCase: SetBeneficiariesUseCase,
    private val getBeneficiariesUseCase: GetBeneficiariesUseCase,
    private val getDataFromZipCodeUseCase: GetDataFromZipCodeUseCase

) : ViewModelScope(dispatchers) {

    /**
     * A single stream carries loader and result events for all three requests; postValue is used
     * because results are set from background coroutines.
     */
    private val mutableLiveData = MutableLiveData<BeneficiariesEventResponse>()
    /**
     * Exposed as read-only LiveData so observers cannot push events themselves.
     */
    val liveData: LiveData<BeneficiariesEventResponse> get() = mutableLiveData

    fun postEvent(event: BeneficiariesEventRequest) {
        when (event) {
            is BeneficiariesEventRequest.SetBeneficiaries -> { processSetBeneficiaries(event.beneficiaries) }
            BeneficiariesEventRequest.GetBeneficiaries -> {
                processGetBeneficiaries()

            }
            is BeneficiariesEventRequest.GetDataFromZipCode ->{ processGetDataFromZipCode(event.zipCode) }


        }
    }

    private fun processGetDataFromZipCode(zipCode : String) {
        // ShowLoader is posted before the launch and the result from inside it, so the loader
        // comes first; if both are posted before the main thread dispatches, LiveData keeps only
        // the latest value and observers may never see the loader.
        mutableLiveData.postValue(ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            // This use case is invoked as a function, unlike the other two, which are called
            // through execute.
            val res= getDataFromZipCodeUseCase(zipCode)
            mutableLiveData.postValue(
                GetDataFromZipCode(
                    res
                )
            )
        }
    }

    private fun processSetBeneficiaries(beneficiaries: List<Beneficiary>) {
        mutableLiveData.postValue(ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            val res = setBeneficiariesUseCase.execute(beneficiaries)
            mutableLiveData.postValue(
                SetBeneficiaries(
                    res
                )
            )
        }
    }

    private fun processGetBeneficiaries() {
        mutableLiveData.postValue(ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            val res = getBeneficiariesUseCase.execute()
            mutableLiveData.postValue(
                GetBeneficiaries(
                    res
                )
            )
        }

    }
}
