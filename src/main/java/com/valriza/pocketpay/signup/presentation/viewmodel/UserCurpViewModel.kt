/*
 * Drives CURP checks for sign-up, each running on the IO dispatcher and posting its outcome to the
 * single LiveData returned by getEvent. existCurp and validateCurp post Loading before their work
 * starts; isValidCurp does not, so observers see no loading state for the policy check. Observers
 * tell the outcomes apart by event subtype.
 */
package com.valriza.pocketpay.signup.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.signup.data.model.ExistCurpResponse
import com.valriza.pocketpay.signup.data.model.ValidateCurpResponse
import com.valriza.pocketpay.signup.domain.policy.CurpPolicy
import com.valriza.pocketpay.signup.domain.usecase.ExistCurpUseCase
import com.valriza.pocketpay.signup.domain.usecase.ValidateCurpUseCase

import kotlinx.coroutines.launch

class UserCurpViewModel(
    dispatcher: IDispatchers,
    private val curpPolicy: CurpPolicy,
    private val validateCurpUseCase: ValidateCurpUseCase,
    private val existCurpUseCase: ExistCurpUseCase,
): ViewModelScope(dispatcher) {

    /**
     * All three checks share this stream; because postValue is used, if several values are posted
     * before the main thread runs, observers receive only the latest.
     */
    private val eventData: MutableLiveData<UserCurpResponseEvent> = MutableLiveData()

    fun getEvent(): LiveData<UserCurpResponseEvent> {
        return eventData
    }

    fun existCurp(curp: String) {
        eventData.postValue(UserCurpResponseEvent.Loading)
        launch(dispatcherApp.ioDispatcher!!) {
            val result = existCurpUseCase.invoke(curp)
            eventData.postValue(UserCurpResponseEvent.ExistCurp(result))
        }
    }

    fun isValidCurp(curp: String) {
        launch(dispatcherApp.ioDispatcher!!) {
            val result = curpPolicy.isValid(curp)
            eventData.postValue(UserCurpResponseEvent.IsValidCurp(result))
        }
    }

    fun validateCurp(curp: String) {
        eventData.postValue(UserCurpResponseEvent.Loading)
        launch(dispatcherApp.ioDispatcher!!) {
            val result = validateCurpUseCase.invoke(curp)
            eventData.postValue(UserCurpResponseEvent.ValidateCurp(result))
        }
    }

    /**
     * Loading carries no data; each other subtype wraps the Result of its matching call.
     */
    sealed class UserCurpResponseEvent {
        data class IsValidCurp(val res: Result<Boolean>): UserCurpResponseEvent()
        data class ExistCurp(val res: Result<ExistCurpResponse>): UserCurpResponseEvent()
        data class ValidateCurp(val res: Result<ValidateCurpResponse>): UserCurpResponseEvent()
        object Loading: UserCurpResponseEvent()
    }

}
