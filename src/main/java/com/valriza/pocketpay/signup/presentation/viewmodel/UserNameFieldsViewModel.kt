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

class  UserNameFieldsViewModel(dispatcher: IDispatchers, private val getCountriesUseCase: GetCountriesUseCase, private val getStatesUseCase: GetStatesUseCase): ViewModelScope(dispatcher!!) {

    /**
     * Both requests post into this one holder, so observers tell the results apart by Response
     * subtype.
     */
    private val mutableLiveData: MutableLiveData<Response> = MutableLiveData()

    val events: LiveData<Response>
        get() = mutableLiveData

    /**
     * postValue is needed because this runs on the IO dispatcher; if both calls post before the
     * main thread runs, only the later Response reaches observers.
     */
    fun getCountries() = launch(dispatcherApp.ioDispatcher!!) {
        mutableLiveData.postValue(Response.GetCountries( getCountriesUseCase()))
    }

    fun getStates() = launch(dispatcherApp.ioDispatcher!!) {
        mutableLiveData.postValue(Response.GetStates( getStatesUseCase()))
    }

    sealed class Response {
        data class GetCountries(val res: Result<List<AddressCatalogField>>) : Response()
        data class GetStates(val res: Result<List<AddressCatalogField>>) : Response()
        object Loading : Response()
    }
}
