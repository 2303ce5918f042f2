/*
 * Turns UI request events into background work and reports the outcomes as response events on one
 * LiveData stream that the screen observes. postEvent routes each request to a handler by its
 * type. The receiver-list, delete and bank-info handlers run their use case or card lookup on the
 * IO dispatcher. The clipboard check runs on the calling thread. All results go out through
 * postValue, so they can be sent from any thread.
 */
package com.valriza.pocketpay.receivers.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.addcard.data.network.ICardInformer
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.receivers.usecase.DeleteReceiverUseCase
import com.valriza.pocketpay.receivers.usecase.GetReceiversUseCase
import com.valriza.pocketpay.utils.ClipboardUtils

import kotlinx.coroutines.launch

class ReceiverListViewModel(
    dispatchers: IDispatchers,
    private val getReceiversUseCase: GetReceiversUseCase,
    private val deleteReceiverUseCase: DeleteReceiverUseCase,
    private val cardManager: ICardInformer
) : ViewModelScope(dispatchers) {


    /**
     * postValue keeps only the latest pending value, so a value posted before the main thread
     * delivers the previous one replaces it.
     */
    private val liveData = MutableLiveData<ReceiverListEventResponse>()
    val events: LiveData<ReceiverListEventResponse>
        get() = liveData

    fun postEvent(event: ReceiverListEventRequest) {
        // GetReceivers carries no data and is matched by equality, while the others are matched by
        // type so their fields can be read. Any other event is ignored.
        if (event == ReceiverListEventRequest.GetReceivers) {
            processGetReceivers()
        } else if (event is ReceiverListEventRequest.DeleteReceiver) {
            processDeleteReceiver(event.receiverId)
        } else if (event is ReceiverListEventRequest.GetBankInfo) {
            processGetBank(event.bin)
        } else if (event is ReceiverListEventRequest.CheckClipboard) {
            processCheckClipboard(event.context)
        }
    }

    private fun processGetReceivers() = launch(dispatcherApp.ioDispatcher) {
        liveData.postValue(ReceiverListEventResponse.GetReceivers(getReceiversUseCase.execute()))
    }

    /**
     * ShowLoader is posted from the calling thread before the deletion starts. Observers see it
     * only if it is delivered before the deletion result replaces it.
     */
    private fun processDeleteReceiver(receiverId: String) {
        liveData.postValue(ReceiverListEventResponse.ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(
                ReceiverListEventResponse.DeleteReceiver(
                    deleteReceiverUseCase.execute(
                        receiverId
                    )
                )
            )
        }
    }


    /**
     * The requested bin is sent back with the card info so the observer can tell which lookup the
     * answer belongs to.
     */
    private fun processGetBank(bin: String) {
        launch(dispatcherApp.ioDispatcher) {
            liveData.postValue(
                ReceiverListEventResponse.GetBankInfo(
                    cardManager.getCardInfo(bin),
                    bin
                )
            )
        }
    }

    private fun processCheckClipboard(context: Context) {
        // Nothing is posted when the clipboard yields null.
        val clipboard = ClipboardUtils.getCardClabeFromClipboard(context)
        clipboard?.let {
            liveData.postValue(
                ReceiverListEventResponse.ProcessClipboardData(
                    it
                )
            )
        }
    }
}
