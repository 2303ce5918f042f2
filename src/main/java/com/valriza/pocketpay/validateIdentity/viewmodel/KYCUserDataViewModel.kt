/*
 * Runs the steps of a KYC user-data form on coroutines and reports each outcome to the UI as a
 * subtype of a sealed event. All events go through the same LiveData, so observers tell them apart
 * by type. Each new value replaces the previous one. Because posting is done with postValue,
 * several events posted before the main thread runs are merged, and only the last one is
 * delivered.
 */
package com.valriza.pocketpay.validateIdentity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.config.model.PlatformConfiguration
import com.valriza.pocketpay.config.service.IConfigPlatformService
import com.valriza.pocketpay.core.ErrorCreator
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.signup.data.model.DataFromZipCode
import com.valriza.pocketpay.signup.domain.usecase.GetDataFromZipCodeUseCase
import com.valriza.pocketpay.validateIdentity.domain.model.KYCUserData
import com.valriza.pocketpay.validateIdentity.domain.usecase.IKYCUserDataUseCase

import kotlinx.coroutines.launch

class KYCUserDataViewModel(
    dispatcher: IDispatchers,
    private val configPlatformService: IConfigPlatformService,
    private val getDataFromZipCodeUseCase: GetDataFromZipCodeUseCase,
    private val kycUserDataUseCase: IKYCUserDataUseCase,
) : ViewModelScope(dispatcher) {

    /**
     * Only this class can post to the mutable holder; `event` exposes the same object to observers
     * as read-only.
     */
    private val eventData = MutableLiveData<KYCUserDataResponseEvent>()
    val event: LiveData<KYCUserDataResponseEvent> = eventData

    companion object {
        private const val DEFAULT = "Por el momento se no puede obtener la información"
        private const val TARGET = "configPlatformService.fetchConfiguration"
    }

    fun loadItems() {
        launch(dispatcherApp.ioDispatcher) {

            // Any exception from fetchConfiguration is caught here and turned into an error
            // Result, built with the DEFAULT message and the TARGET label. The observer therefore
            // always gets an ItemsResult, whether the fetch worked or not.
            val result = try {
                Result(configPlatformService.fetchConfiguration())
            } catch (exception: Exception) {
                Result<PlatformConfiguration>(
                    error = ErrorCreator.createFromException(
                        exception = exception,
                        defaultMessage = DEFAULT,
                        target = TARGET
                    )
                )
            }
            eventData.postValue(
                KYCUserDataResponseEvent.ItemsResult(result = result)
            )
        }
    }

    fun getDataFromZipCode(
        zipCode: String,
        isUserInput: Boolean = false
    ) {
        // Loading is posted only for lookups the user started. A call with isUserInput left false
        // shows no loading state before its result arrives.
        if (isUserInput) {
            eventData.postValue(
                KYCUserDataResponseEvent.Loading
            )
        }
        launch(dispatcherApp.ioDispatcher) {
            val result = getDataFromZipCodeUseCase.invoke(
                zipCode = zipCode
            )
            eventData.postValue(
                if (result.isSuccess) {
                    KYCUserDataResponseEvent.GetDataFromZipCode(
                        res = result,
                        isUserInput = isUserInput
                    )
                } else {
                    KYCUserDataResponseEvent.InvalidZipCode
                }
            )
        }
    }

    fun saveUserData(
        occupation: String,
        income: String,
        zipCode: String,
        street: String,
        extNumber: String,
        intNumber: String,
        neighborhood: String,
        locality: String,
        state: String
    ) {
        // Loading is posted before the coroutine starts, so it is queued ahead of SaveSuccess or
        // SaveError.
        eventData.postValue(
            KYCUserDataResponseEvent.Loading
        )
        launch {
            // runCatching turns any failure from the use case into SaveError. On success the
            // returned value is not used; only SaveSuccess is posted.
            runCatching {
                kycUserDataUseCase.invoke(
                    occupation = occupation,
                    income = income,
                    zipCode = zipCode,
                    street = street,
                    extNumber = extNumber,
                    intNumber = intNumber,
                    neighborhood = neighborhood,
                    locality = locality,
                    state = state
                )
            }.onSuccess {
                eventData.postValue(
                    KYCUserDataResponseEvent.SaveSuccess
                )
            }.onFailure {
                eventData.postValue(
                    KYCUserDataResponseEvent.SaveError
                )
            }
        }
    }

    fun loadData() {
        launch {
            // Only a successful load posts an event. If loadData throws, runCatching swallows the
            // failure and observers get nothing.
            runCatching {
                kycUserDataUseCase.loadData()
            }.onSuccess {
                eventData.postValue(
                    KYCUserDataResponseEvent.KYCDataLoad(
                        data = it
                    )
                )
            }
        }
    }

    /**
     * Object subtypes are signals with no data. Data classes carry results, and their generated
     * equals compares the payloads.
     */
    sealed class KYCUserDataResponseEvent {
        data class ItemsResult(val result: Result<PlatformConfiguration>) :
            KYCUserDataResponseEvent()

        data class GetDataFromZipCode(
            val res: Result<DataFromZipCode>,
            val isUserInput: Boolean = false
        ) : KYCUserDataResponseEvent()

        object Loading : KYCUserDataResponseEvent()
        object InvalidZipCode : KYCUserDataResponseEvent()
        object SaveSuccess : KYCUserDataResponseEvent()
        object SaveError : KYCUserDataResponseEvent()
        data class KYCDataLoad(val data: KYCUserData) : KYCUserDataResponseEvent()
    }
}
