/*
 * Runs address-screen requests in the background and reports their outcomes through one LiveData
 * stream. postEvent is the only entry point: for each request it first posts ShowLoading, then
 * launches a coroutine on the IO dispatcher that calls a use case and posts the matching response
 * event. When a save fails, the address is passed to the update use case, and that update's Result
 * is what AddressSaved carries, so observers cannot tell which path ran. Only this class writes to
 * the backing MutableLiveData; the view reads it through events.
 */
package com.valriza.pocketpay.validateIdentity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.signup.domain.usecase.GetDataFromZipCodeUseCase
import com.valriza.pocketpay.validateIdentity.domain.usecase.SaveUserAddressUseCase
import com.valriza.pocketpay.validateIdentity.domain.usecase.UpdateAddressUseCase

import kotlinx.coroutines.launch

class ValidateIdentityAddressViewModel(
    dispatcher: IDispatchers,
    private val saveAddressUseCase: SaveUserAddressUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val getDataFromZipCodeUseCase: GetDataFromZipCodeUseCase
) : ViewModelScope(dispatcher) {

    private val liveData = MutableLiveData<ValidateIdentityAddressResponseEvent>()

    val events: LiveData<ValidateIdentityAddressResponseEvent>
        get() = liveData

    fun postEvent(event: ValidateIdentityAddressRequestEvent) {
        when (event) {
            is ValidateIdentityAddressRequestEvent.SaveAddress -> {
                // postValue is used here and inside the coroutines because it may be called off
                // the main thread; LiveData keeps only the latest pending value, so ShowLoading
                // can be replaced before delivery if a result is posted first.
                liveData.postValue(ValidateIdentityAddressResponseEvent.ShowLoading)
                launch(dispatcherApp.ioDispatcher) {
                    val save = saveAddressUseCase.execute(event.address)
                    if (save.isSuccess) {
                        liveData.postValue(ValidateIdentityAddressResponseEvent.AddressSaved(save))
                    } else {
                        // Saving failed, so try updating the existing address instead
                        val update = updateAddressUseCase.execute(event.address)
                        liveData.postValue(ValidateIdentityAddressResponseEvent.AddressSaved(update))
                    }
                }
            }
            is ValidateIdentityAddressRequestEvent.GetDataFromZipCode -> {
                liveData.postValue(ValidateIdentityAddressResponseEvent.ShowLoading)
                launch(dispatcherApp.ioDispatcher) {
                    val updateAddressRes =
                        getDataFromZipCodeUseCase.invoke(event.zipCode)
                    liveData.postValue(ValidateIdentityAddressResponseEvent.GetDataFromZipCode(updateAddressRes))
                }
            }
        }
    }
}
