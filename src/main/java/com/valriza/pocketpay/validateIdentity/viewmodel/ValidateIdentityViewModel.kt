/*
 * Loads the identity documents and sets a document id in the background, publishing the outcomes
 * through one LiveData stream. Each request launches a coroutine on the IO dispatcher and posts
 * the use case's Result in the matching response. Only the document fetch posts a loading marker
 * first.
 */
package com.valriza.pocketpay.validateIdentity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.validateIdentity.domain.usecase.GetDocumentsUseCase
import com.valriza.pocketpay.validateIdentity.domain.usecase.SetDocumentIdUseCase

import kotlinx.coroutines.launch

class ValidateIdentityViewModel(
    dispatcher: IDispatchers,
    private val getDocumentsUseCase: GetDocumentsUseCase,
    private val setDocumentIdUseCase: SetDocumentIdUseCase
) : ViewModelScope(dispatcher) {

    private val liveData = MutableLiveData<ValidateIdentityEventResponse>()
    val events: LiveData<ValidateIdentityEventResponse>
        get() = liveData

    fun postEvent(event: ValidateIdentityEventRequest) {
        // The match uses == rather than is, so it depends on equality and reads no fields from the
        // request.
        if (event == ValidateIdentityEventRequest.GetDocuments) {
            liveData.postValue(ValidateIdentityEventResponse.LoadingGetDocuments)
            launch(dispatcherApp.ioDispatcher) {
                liveData.postValue(
                    ValidateIdentityEventResponse.GetDocuments(
                        getDocumentsUseCase.execute()
                    )
                )
            }

        } else if (event is ValidateIdentityEventRequest.SetDocumentId) {
            // No loading event is posted for this request, so observers receive only the final
            // SetDocumentId result.
            launch(dispatcherApp.ioDispatcher) {
                liveData.postValue(
                    ValidateIdentityEventResponse.SetDocumentId(
                        setDocumentIdUseCase.execute(event.id, event.type)
                    )
                )
            }
        }
    }
}
