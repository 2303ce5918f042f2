/*
 * Turns password requests into use case calls run on the IO dispatcher and publishes progress and
 * outcome on one LiveData stream. Each request posts Loading first, then launches a coroutine
 * whose Result is wrapped in the matching response event and posted to the same stream.
 */
package com.valriza.pocketpay.userpassword.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.userpassword.usecase.ChangePasswordUseCase
import com.valriza.pocketpay.userpassword.usecase.CreatePasswordUseCase

import kotlinx.coroutines.launch

class CreateUserPasswordViewModel (dispatcher: IDispatchers,
                                   private val createPasswordUseCase: CreatePasswordUseCase,
                                   private val changePasswordUseCase: ChangePasswordUseCase): ViewModelScope(dispatcher) {

    private val liveData = MutableLiveData<CreateUserPasswordResponseEvent>()
    /**
     * Observers get this read-only view, so only the ViewModel can post events.
     */
    val createUserPasswordEvents: LiveData<CreateUserPasswordResponseEvent>
        get() = liveData

    fun postEvent(event: CreateUserPasswordRequestEvent) {
        when (event) {
            is CreateUserPasswordRequestEvent.CreatePasswordRequest -> {
                // postValue works from any thread. Because it delivers on the main thread later,
                // Loading can be replaced before delivery if the response is posted first.
                liveData.postValue(CreateUserPasswordResponseEvent.Loading)
                launch (dispatcherApp.ioDispatcher) {
                    liveData.postValue(
                        CreateUserPasswordResponseEvent.CreatePasswordResponse(
                            createPasswordUseCase.execute(event.password)
                        )
                    )
                }
            }
            is CreateUserPasswordRequestEvent.ChangePasswordRequest -> {
                liveData.postValue(CreateUserPasswordResponseEvent.Loading)
                // Same flow as creation, passing the old and new passwords to the change use case.
                launch (dispatcherApp.ioDispatcher) {
                    liveData.postValue(
                        CreateUserPasswordResponseEvent.ChangePasswordResponse(
                            changePasswordUseCase.execute(event.oldPassword, event.newPassword)
                        )
                    )
                }
            }
        }
    }
}
