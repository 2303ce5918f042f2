/*
 * Turns blocker screen requests into background use case calls and reports their outcomes through
 * one LiveData stream. postEvent routes each request to a handler; the resend and change handlers
 * first post ShowLoader, then run their use case on the IO dispatcher and post the wrapped Result.
 * The change handler also reloads account data before posting. All handlers write to the same
 * single mutable LiveData, which observers read through events.
 */
package com.valriza.pocketpay.profileincomplete.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.email.usecase.ChangeEmailUseCase
import com.valriza.pocketpay.email.usecase.IsEmailVerifiedUseCase
import com.valriza.pocketpay.email.usecase.ResendEmailVerificationUseCase

import kotlinx.coroutines.launch

class ApplicationBlockerViewModel(
    dispatchers: IDispatchers,
    private val changeEmailUseCase: ChangeEmailUseCase,
    private val resendEmailVerificationUseCase: ResendEmailVerificationUseCase,
    private val isEmailVerifiedUseCase: IsEmailVerifiedUseCase,
    private val accountManager: IAccountManager
) : ViewModelScope(dispatchers) {

    /**
     * Written only with postValue because the handlers post from IO coroutines; postValue keeps
     * only the latest pending value, so ShowLoader may be skipped if a result follows before the
     * main thread dispatches it.
     */
    private val mutableLiveData: MutableLiveData<ApplicationBlockerEventResult> =
        MutableLiveData()

    val events: LiveData<ApplicationBlockerEventResult>
        get() = mutableLiveData

    fun postEvent(event: ApplicationBlockerEventRequest) {
        when (event) {
            ApplicationBlockerEventRequest.ResendEmail -> processResendEmail()
            is ApplicationBlockerEventRequest.ChangeEmail -> processChangeEmail(event)
            ApplicationBlockerEventRequest.IsEmailVerified -> processIsEmailVerified()
        }
    }

    private fun processResendEmail() {
        mutableLiveData.postValue(ApplicationBlockerEventResult.ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            mutableLiveData.postValue(
                ApplicationBlockerEventResult.ResendEmail(
                    resendEmailVerificationUseCase.execute()
                )
            )
        }
    }

    private fun processChangeEmail(event: ApplicationBlockerEventRequest.ChangeEmail) {
        mutableLiveData.postValue(ApplicationBlockerEventResult.ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            val result = changeEmailUseCase.execute(event.newEmail)
            // Refresh the cached user so the new address is picked up
            accountManager.reloadUserData()
            mutableLiveData.postValue(
                ApplicationBlockerEventResult.ChangeEmail(
                    result
                )
            )
        }
    }

    private fun processIsEmailVerified() {
        // No ShowLoader is posted here, so observers see only the final verification result.
        launch(dispatcherApp.ioDispatcher) {
            mutableLiveData.postValue(
                ApplicationBlockerEventResult.IsEmailVerified(
                    isEmailVerifiedUseCase.execute()
                )
            )
        }
    }
}
