/*
 * Turns password requests into background use-case calls and publishes their outcomes on one
 * LiveData stream. postEvent picks a handler by request type. Each handler posts ShowLoader, then
 * runs the matching use case with the request's phone on the IO dispatcher and posts the wrapped
 * Result. Observers tell responses apart by subtype.
 */
package com.valriza.pocketpay.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.userpassword.usecase.GeneratePasswordUseCase
import com.valriza.pocketpay.userpassword.usecase.RequestResetPasswordLinkUseCase
import com.valriza.pocketpay.userpassword.usecase.RequestResetPasswordUseCase
import kotlinx.coroutines.launch

class LoginPasswordViewModel(
    dispatchers: IDispatchers,
    private val requestResetPasswordUseCase: RequestResetPasswordUseCase,
    private val generatePasswordUseCase: GeneratePasswordUseCase,
    private val requestResetPasswordLinkUseCase: RequestResetPasswordLinkUseCase,
) : ViewModelScope(dispatchers) {

    /**
     * Only this class writes to it; observers get the read-only liveData view below.
     */
    private val mutableLiveData = MutableLiveData<LoginPasswordEventResponse>()
    val liveData: LiveData<LoginPasswordEventResponse>
        get() = mutableLiveData

    /**
     * Dispatches on runtime type, so a request of any other type posts nothing.
     */
    fun postEvent(event: LoginPasswordEventRequest) {

        if (event is LoginPasswordEventRequest.RequestResetPassword) {
            processRequestResetPassword(event)

        } else if (event is LoginPasswordEventRequest.GeneratePassword) {
            processGeneratePassword(event)

        } else if (event is LoginPasswordEventRequest.RequestResetPasswordLink) {
            processRequestResetPasswordLink(event)
        }
    }

    private fun processRequestResetPasswordLink(event: LoginPasswordEventRequest.RequestResetPasswordLink) {
        // postValue delivers asynchronously. If the result is posted before that hand-off runs,
        // LiveData keeps only the latest value, so ShowLoader can be skipped.
        mutableLiveData.postValue(LoginPasswordEventResponse.ShowLoader)

        // Requires ioDispatcher to be non-null; otherwise !! throws after ShowLoader was already
        // posted.
        launch(dispatcherApp.ioDispatcher!!) {
            mutableLiveData.postValue(
                LoginPasswordEventResponse.RequestResetPasswordLink(
                    requestResetPasswordLinkUseCase.execute(
                        event.phone,
                    ),
                ),
            )
        }
    }

    private fun processRequestResetPassword(event: LoginPasswordEventRequest.RequestResetPassword) {
        mutableLiveData.postValue(LoginPasswordEventResponse.ShowLoader)

        launch(dispatcherApp.ioDispatcher!!) {
            mutableLiveData.postValue(
                LoginPasswordEventResponse.RequestResetPassword(
                    requestResetPasswordUseCase.execute(
                        event.phone,
                    ),
                ),
            )
        }
    }

    private fun processGeneratePassword(event: LoginPasswordEventRequest.GeneratePassword) {
        mutableLiveData.postValue(LoginPasswordEventResponse.ShowLoader)

        launch(dispatcherApp.ioDispatcher!!) {
            // Same flow as the other handlers, except the use case also receives a fixed true as
            // its second argument.
            mutableLiveData.postValue(
                LoginPasswordEventResponse.GeneratePassword(
                    generatePasswordUseCase.execute(
                        event.phone,
                        true,
                    ),
                ),
            )
        }
    }
}
