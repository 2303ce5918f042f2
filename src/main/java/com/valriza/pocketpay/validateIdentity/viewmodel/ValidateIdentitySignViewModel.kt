/*
 * Runs the sign screen's requests in the background and reports them through one LiveData stream.
 * postEvent posts a loading marker, then launches a coroutine on the IO dispatcher that runs the
 * use case and posts its Result in the matching response. Since postValue keeps only the latest
 * pending value, a fast result can replace the loading marker before observers see it.
 */
package com.valriza.pocketpay.validateIdentity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.validateIdentity.domain.usecase.SaveIdentityUseCase
import com.valriza.pocketpay.validateIdentity.domain.usecase.SetDocumentIdUseCase

import kotlinx.coroutines.launch

class ValidateIdentitySignViewModel(
    dispatcher: IDispatchers,
    private val setDocumentIdUseCase: SetDocumentIdUseCase,
    private val saveIdentityUseCase: SaveIdentityUseCase
) : ViewModelScope(dispatcher) {

    /**
     * Kept private so only postEvent can publish; the screen observes the read-only events view.
     */
    private val liveData = MutableLiveData<ValidateIdentitySignEventResponse>()
    val events: LiveData<ValidateIdentitySignEventResponse>
        get() = liveData

    /**
     * Requests other than SetSignId and SaveIdentity fall through both branches and post nothing.
     */
    fun postEvent(event: ValidateIdentitySignEventRequest) {
        if (event is ValidateIdentitySignEventRequest.SetSignId) {
            liveData.postValue(ValidateIdentitySignEventResponse.LoadingSetDocumentId)
            // The use case runs off the main thread, so postValue is used rather than setValue.
            launch(dispatcherApp.ioDispatcher) {
                liveData.postValue(
                    ValidateIdentitySignEventResponse.SetSignId(
                        setDocumentIdUseCase.execute(event.id, event.type)
                    )
                )
            }

        } else if (event is ValidateIdentitySignEventRequest.SaveIdentity) {
            liveData.postValue(ValidateIdentitySignEventResponse.LoadingSaveIdentity)
            launch(dispatcherApp.ioDispatcher) {
                liveData.postValue(
                    ValidateIdentitySignEventResponse.SaveIdentity(
                        saveIdentityUseCase.execute(event.curp, event.electorKey)
                    )
                )
            }
        }
    }
}
