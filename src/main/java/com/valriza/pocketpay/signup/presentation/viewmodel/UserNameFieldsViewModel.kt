/*
 * Loads the country and state catalogs for the sign-up address fields and sends each result to
 * observers through a single LiveData stream. Each loader launches a coroutine on the IO
 * dispatcher from ViewModelScope and calls its use case. It then switches to the UI dispatcher to
 * post a Response subclass that wraps the Result, so observers can tell the two catalogs apart by
 * type.
 */
package com.valriza.pocketpay.signup.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.signup.data.model.AddressCatalogField
import com.valriza.pocketpay.signup.domain.usecase.GetCountriesUseCase
import com.valriza.pocketpay.signup.domain.usecase.GetStatesUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class  UserNameFieldsViewModel(dispatcher: IDispatchers, private val getCountriesUseCase: GetCountriesUseCase, private val getStatesUseCase: GetStatesUseCase): ViewModelScope(dispatcher!!) {

    /**
     * Only this class writes to it, and every write runs on the UI dispatcher, so setting value
     * directly is allowed.
     */
    private val mutableLiveData: MutableLiveData<Response> = MutableLiveData()

    /**
     * Observers get a read-only view of the same holder.
     */
    val events: LiveData<Response>
        get() = mutableLiveData

    /**
     * This runs on the IO dispatcher and sets the value on the main thread, so each Response
     * reaches observers even when both calls finish together.
     */
    fun getCountries() = launch(dispatcherApp.ioDispatcher!!) {
        val res = getCountriesUseCase()
        // The Result is passed along unchanged, so callers must handle both success and failure
        // themselves.
        withContext(dispatcherApp.uiDispatcher) { mutableLiveData.value = Response.GetCountries(res) }
    }

    /**
     * Works the same way as getCountries but wraps its result as GetStates.
     */
    fun getStates() = launch(dispatcherApp.ioDispatcher!!) {
        val res = getStatesUseCase()
        withContext(dispatcherApp.uiDispatcher) { mutableLiveData.value = Response.GetStates(res) }
    }

    /**
     * Both data subclasses carry the same payload type, so only the subclass shows which catalog
     * arrived.
     */
    sealed class Response {
        data class GetCountries(val res: Result<List<AddressCatalogField>>) : Response()
        data class GetStates(val res: Result<List<AddressCatalogField>>) : Response()
        object Loading : Response()
    }
}
