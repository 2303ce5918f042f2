/*
 * Turns create, edit, delete and clipboard requests into responses posted on one LiveData stream.
 * postEvent routes each request to a handler. The three data handlers first post ShowLoader, then
 * run their use case on the IO dispatcher supplied through ViewModelScope, and post its result
 * wrapped in the matching response. The clipboard check runs on the calling thread and posts only
 * when ClipboardUtils returns a value.
 */
package com.valriza.pocketpay.receivers.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.receivers.model.Receiver
import com.valriza.pocketpay.receivers.usecase.DeleteReceiverUseCase
import com.valriza.pocketpay.receivers.usecase.SaveReceiverUseCase
import com.valriza.pocketpay.receivers.usecase.UpdateReceiverUseCase
import com.valriza.pocketpay.utils.ClipboardUtils
import kotlinx.coroutines.launch

class CreateEditReceiverViewModel(
    dispatchers: IDispatchers,
    private val saveReceiverUseCase: SaveReceiverUseCase,
    private val updateReceiverUseCase: UpdateReceiverUseCase,
    private val deleteReceiverUseCase: DeleteReceiverUseCase
) : ViewModelScope(dispatchers) {

    /**
     * All handlers publish through postValue, so both the caller's thread and IO coroutines can
     * emit. Per LiveData rules, values posted before the main thread dispatches collapse to the
     * last one, so a fast result can replace ShowLoader.
     */
    private val liveData = MutableLiveData<CreateEditReceiverEventResponse>()

    /**
     * Observers get only the read-only view, so events are emitted solely by this class.
     */
    val events: LiveData<CreateEditReceiverEventResponse> = liveData

    /**
     * The when is exhaustive over the request type, so adding a request case requires a branch
     * here.
     */
    fun postEvent(event: CreateEditReceiverEventRequest) {
        when (event) {
            is CreateEditReceiverEventRequest.CreateReceiver -> processCreateReceiver(event.receiver)
            is CreateEditReceiverEventRequest.EditReceiver -> processEditReceiver(event.receiver)
            is CreateEditReceiverEventRequest.DeleteReceiver -> processDeleteReceiver(event.receiverId)
            is CreateEditReceiverEventRequest.CheckClipboard -> processCheckClipboard(event.context)
        }
    }

    private fun processCheckClipboard(context: Context) {
        // A null clipboard result posts nothing, so the screen receives no response at all for
        // that check.
        ClipboardUtils.getCardClabeFromClipboard(context)?.let {
            liveData.postValue(CreateEditReceiverEventResponse.ProcessClipboardData(it))
        }
    }

    private fun processCreateReceiver(receiver: Receiver) {
        liveData.postValue(CreateEditReceiverEventResponse.ShowLoader)
        // The use case runs off the main thread, and its result is posted unchanged inside the
        // response.
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(CreateEditReceiverEventResponse.CreateReceiver(saveReceiverUseCase.execute(receiver)))
        }
    }

    private fun processEditReceiver(receiver: Receiver) {
        liveData.postValue(CreateEditReceiverEventResponse.ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(CreateEditReceiverEventResponse.EditReceiver(updateReceiverUseCase.execute(receiver)))
        }
    }

    private fun processDeleteReceiver(receiverId: String) {
        liveData.postValue(CreateEditReceiverEventResponse.ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(CreateEditReceiverEventResponse.DeleteReceiver(deleteReceiverUseCase.execute(receiverId)))
        }
    }
}
