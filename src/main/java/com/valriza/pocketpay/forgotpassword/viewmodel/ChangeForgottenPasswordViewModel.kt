/*
 * Turns screen requests into password reset runs and reports them as LiveData events.
 * ChangePassword posts ShowLoader, runs the use case in a coroutine on the IO dispatcher, then
 * posts ChangesPassword with its result; LoadUser does nothing.
 */
package com.valriza.pocketpay.forgotpassword.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.forgotpassword.usecase.ChangeForgottenPasswordUseCase
import kotlinx.coroutines.launch

@Suppress("UELT")

class ChangeForgottenPasswordViewModel(dispatchers: IDispatchers,
                                       private val changeForgottenPasswordUseCase: ChangeForgottenPasswordUseCase): ViewModelScope(dispatchers) {


    /**
     * postValue hands values to the main thread; if both events are posted before it runs,
     * observers see only ChangesPassword.
     */
    private val mutableLiveData =
        MutableLiveData<ChangeForgottenPasswordEventResponse>()

    val events: LiveData<ChangeForgottenPasswordEventResponse>
        get() = mutableLiveData


    fun processEvent(event: ChangeForgottenPasswordEventRequest) {
        when(event) {
            ChangeForgottenPasswordEventRequest.LoadUser -> {
            }

            is ChangeForgottenPasswordEventRequest.ChangePassword -> {
                mutableLiveData.postValue(ChangeForgottenPasswordEventResponse.ShowLoader)
                // Runs off the main thread because the use case blocks; the !! throws if no IO
                // dispatcher is supplied.
                launch(dispatcherApp.ioDispatcher!!) {
                    val result = changeForgottenPasswordUseCase.execute(phone = event.phone,
                         newP = event.newP, token = event.token)
                    mutableLiveData.postValue(ChangeForgottenPasswordEventResponse.ChangesPassword(
                        result = result
                    ))
                }
            }
        }

    }
}
