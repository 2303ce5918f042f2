/*
 * Turns a CURP save request from the screen into a Loading state followed by the save outcome,
 * both sent through one LiveData. postEvent picks the handler by request type, and the save itself
 * runs in a coroutine on the IO dispatcher.
 */
package com.valriza.pocketpay.mandatorycurp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.mandatorycurp.usecase.SaveCurpUseCase
import kotlinx.coroutines.launch

class MandatoryCurpInformationViewModel(
    dispatchers: IDispatchers,
    private val saveCurpUseCase: SaveCurpUseCase
) : ViewModelScope(dispatchers) {

    private val mutableLiveData = MutableLiveData<MandatoryCurpInformationEventResponse>()
    val liveData: LiveData<MandatoryCurpInformationEventResponse>
        get() = mutableLiveData

    fun postEvent(event: MandatoryCurpInformationEventRequest) {
        when (event) {
            is MandatoryCurpInformationEventRequest.SaveCurp ->
                processSaveCurp(event.curp)
        }
    }

    private fun processSaveCurp(curp: String) {
        // Loading is posted before the coroutine starts. Because postValue delivers on the main
        // thread later, an observer may see only the final result if both are posted before
        // delivery.
        mutableLiveData.postValue(MandatoryCurpInformationEventResponse.Loading)
        launch(dispatcherApp.ioDispatcher) {
            // Whatever execute returns, success or failure, is wrapped unchanged in the response.
            val result = saveCurpUseCase.execute(curp)
            mutableLiveData.postValue(
                MandatoryCurpInformationEventResponse.SaveCurp(result)
            )
        }
    }
}
