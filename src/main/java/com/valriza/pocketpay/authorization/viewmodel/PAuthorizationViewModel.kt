/*
 * Turns authorization and password request events into response events on one LiveData stream.
 * postEvent picks a handler by request type. Each handler first posts a loader response, then
 * launches a coroutine on the IO dispatcher that runs one use case and posts its result wrapped in
 * the matching response. Results from concurrent requests arrive in whatever order their use cases
 * finish.
 */
package com.valriza.pocketpay.authorization.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.authorization.usecase.PAuthorizationTandCUseCase
import com.valriza.pocketpay.authorization.usecase.PAuthorizationUseCase
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.userpassword.usecase.GeneratePasswordUseCase
import com.valriza.pocketpay.userpassword.usecase.RequestResetPasswordLinkUseCase
import com.valriza.pocketpay.userpassword.usecase.RequestResetPasswordUseCase
import kotlinx.coroutines.launch

class PAuthorizationViewModel(
        dispatcher: IDispatchers,
        private val pAuthorizationUseCase: PAuthorizationUseCase,
        private val pAuthorizationTandCUseCase: PAuthorizationTandCUseCase,
        private val requestResetPasswordUseCase: RequestResetPasswordUseCase,
        private val generatePasswordUseCase: GeneratePasswordUseCase,
        private val requestResetPasswordLinkUseCase: RequestResetPasswordLinkUseCase
) : ViewModelScope(dispatcher) {

    /**
     * This is the only state, and every handler posts to it. postValue is used because results are
     * produced off the main thread, and events exposes the stream read-only.
     */
    private val liveData = MutableLiveData<PAuthorizationEventResponse>()
    val events: LiveData<PAuthorizationEventResponse>
        get() = liveData

    /**
     * Each request subclass is routed to exactly one handler, so a new subclass needs its own
     * branch here.
     */
    fun postEvent(event: PAuthorizationEventRequest) {
        when (event) {
            is PAuthorizationEventRequest.HasAuthorization -> processHasAuthorization(event)
            is PAuthorizationEventRequest.HasAuthorizationTandC -> processHasAuthorizationTandC(event)
            is PAuthorizationEventRequest.RequestResetPassword -> processRequestResetPassword(event)
            is PAuthorizationEventRequest.GeneratePassword -> processGeneratePassword(event)
            is PAuthorizationEventRequest.RequestResetPasswordLink -> processRequestResetPasswordLink(event)
        }
    }

    /**
     * postValue keeps only the latest pending value. If the use case returns before the main
     * thread delivers the loader, observers may see only the result.
     */
    private fun processHasAuthorization(event: PAuthorizationEventRequest.HasAuthorization) {
        liveData.postValue(PAuthorizationEventResponse.ShowLoaderHasAuthorization)
        // The !! throws NullPointerException when ioDispatcher is null, before any coroutine
        // starts, so the loader stays the last posted value.
        launch(dispatcherApp.ioDispatcher!!) {
            liveData.postValue(PAuthorizationEventResponse.HasAuthorization(
                    pAuthorizationUseCase.execute(event.p)
            ))
        }
    }

    /**
     * Posts the same loader and response types as processHasAuthorization, so observers cannot
     * tell which of the two requests produced a result.
     */
    private fun processHasAuthorizationTandC(event: PAuthorizationEventRequest.HasAuthorizationTandC) {
        liveData.postValue(PAuthorizationEventResponse.ShowLoaderHasAuthorization)
        launch(dispatcherApp.ioDispatcher!!) {
            liveData.postValue(PAuthorizationEventResponse.HasAuthorization(
                    pAuthorizationTandCUseCase.execute(event.p, event.enpass, event.n)
            ))
        }
    }

    /**
     * Uses the generic ShowLoader rather than the authorization-specific one.
     * processRequestResetPasswordLink follows the same steps with a different use case and
     * response.
     */
    private fun processRequestResetPassword(event: PAuthorizationEventRequest.RequestResetPassword) {
        liveData.postValue(PAuthorizationEventResponse.ShowLoader)
        launch(dispatcherApp.ioDispatcher!!) {
            liveData.postValue(PAuthorizationEventResponse.RequestResetPassword(
                    requestResetPasswordUseCase.execute(event.phone)
            ))
        }
    }

    private fun processRequestResetPasswordLink(event: PAuthorizationEventRequest.RequestResetPasswordLink) {
        liveData.postValue(PAuthorizationEventResponse.ShowLoader)
        launch(dispatcherApp.ioDispatcher!!) {
            liveData.postValue(PAuthorizationEventResponse.RequestResetPasswordLink(
                    requestResetPasswordLinkUseCase.execute(event.phone)
            ))
        }
    }

    /**
     * The use case always receives false as its second argument, and only the phone varies.
     */
    private fun processGeneratePassword(event: PAuthorizationEventRequest.GeneratePassword) {
        liveData.postValue(PAuthorizationEventResponse.ShowLoader)
        launch(dispatcherApp.ioDispatcher!!) {
            liveData.postValue(PAuthorizationEventResponse.GeneratePassword(
                    generatePasswordUseCase.execute(event.phone, false)
            ))
        }
    }
}
