/*
 * Requests a password reset link for a phone number and reports progress through LiveData.
 * resetPassword posts Loading first, then runs the use case off the main thread and posts its
 * Result.
 */
package com.valriza.pocketpay.appblocker.expiredPassword.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.userpassword.usecase.RequestResetPasswordLinkUseCase

import kotlinx.coroutines.launch

class ExpiredPasswordViewModel(
    dispatchers: IDispatchers,
    private val resetPasswordUseCase: RequestResetPasswordLinkUseCase
) : ViewModelScope(dispatchers) {

    private val liveData = MutableLiveData<ExpiredPasswordResponseEvent>()
    val responseEvents: MutableLiveData<ExpiredPasswordResponseEvent>
        get() = liveData

    fun resetPassword(phone: String) {
        liveData.postValue(ExpiredPasswordResponseEvent.Loading)
        // The use case runs on the IO dispatcher; postValue is used because it can be called from
        // that background thread.
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(
                ExpiredPasswordResponseEvent.ResetPasswordResponse(
                    resetPasswordUseCase.execute(phone)
                )
            )
        }
    }
}
