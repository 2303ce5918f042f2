/*
 * Checks whether an email is already registered and reports the outcome to observers through
 * event. existEmail posts Loading, then runs the use case on the IO dispatcher and posts its
 * Result wrapped in ExistEmail.
 */
package com.valriza.pocketpay.signup.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.signup.data.model.ExistEmailResponse
import com.valriza.pocketpay.signup.domain.usecase.ExistEmailUseCase

import kotlinx.coroutines.launch

class UserEmailViewModel(
    dispatcher: IDispatchers,
    private val existEmailUseCase: ExistEmailUseCase
) : ViewModelScope(dispatcher) {

    private val eventData = MutableLiveData<UserEmailResponseEvent>()
    val event: LiveData<UserEmailResponseEvent>
        get() = eventData

    fun existEmail(email: String) {
        // Loading is posted before the coroutine starts. Because postValue merges values not yet
        // dispatched to the main thread, a fast result can replace Loading before observers see
        // it.
        eventData.postValue(UserEmailResponseEvent.Loading)
        // ioDispatcher must be set; the !! throws otherwise.
        launch(dispatcherApp.ioDispatcher!!) {
            eventData.postValue(UserEmailResponseEvent.ExistEmail(existEmailUseCase(email)))
        }
    }

    sealed class UserEmailResponseEvent {
        object Loading : UserEmailResponseEvent()
        data class ExistEmail(val res: Result<ExistEmailResponse>) : UserEmailResponseEvent()
    }
}
