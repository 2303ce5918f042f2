/*
 * Runs sign-up on the IO dispatcher and reports progress through one LiveData stream. signUp posts
 * Loading first, then calls the sign-up use case. Only on success does it store a formatted
 * last-session timestamp. It then posts the result whether the call succeeded or failed.
 */
package com.valriza.pocketpay.signup.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.api.parse.model.SignUpModel
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.lastsession.usecase.ISetLastSessionUseCase
import com.valriza.pocketpay.signup.domain.usecase.ISignUpUseCase

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch

class SignUpViewModel(
    dispatcher: IDispatchers,
    private val signUpUseCase: ISignUpUseCase,
    private val setLastSessionUseCase: ISetLastSessionUseCase
): ViewModelScope(dispatcher) {

    private val mutableLiveData = MutableLiveData<Response>()

    val events: LiveData<Response>
        get() = mutableLiveData

    fun signUp(signUpModel: SignUpModel) {
        mutableLiveData.postValue(Response.Loading)
        launch(dispatcherApp.ioDispatcher!!) {
            val result = signUpUseCase.invoke(signUpModel)
            // A failed sign-up leaves the stored last session untouched; the result is still
            // posted below.
            if (result.isSuccess) {
                val date = Date()
                // The pattern spells out the full month name using the device's default locale.
                val simpleDateFormat = SimpleDateFormat("dd MMMM yyyy HH:mm")
                val lastSession = simpleDateFormat.format(date)
                setLastSessionUseCase.execute(lastSession)
            }
           mutableLiveData.postValue(Response.SignUpResult(result))
        }
    }

    sealed class Response {
        class SignUpResult(val result: Result<Boolean>): Response()
        object Loading: Response()
    }



}
