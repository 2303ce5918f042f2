/*
 * Runs a payment for the preview screen on the IO dispatcher and reports it through LiveData. Each
 * request posts ShowLoader and then calls PayToAnyUseCase. Only after a successful payment does it
 * ask whether that payment counts as a happy moment, and it posts both answers in one
 * PayToAnyResult.
 */
package com.valriza.pocketpay.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.happymoments.usecase.CheckIfLastPaymentIsHappyMomentUseCase
import com.valriza.pocketpay.payment.usecase.PayToAnyUseCase

import kotlinx.coroutines.launch

class PaymentPreviewViewModel(
    dispatchers: IDispatchers,
    private val payToAnyUseCase: PayToAnyUseCase,
    private val checkIfLastPaymentIsHappyMomentUseCase: CheckIfLastPaymentIsHappyMomentUseCase,
): ViewModelScope(dispatchers) {

    private val liveData = MutableLiveData<PaymentPreviewEventResponse>()
    val events: LiveData<PaymentPreviewEventResponse> = liveData

    fun processEvent(event: PaymentPreviewEventRequest) {
        when(event){
            is PaymentPreviewEventRequest.ExecutePayToAny ->{
                // This is posted before the coroutine starts, so observers see the loader ahead of
                // the result.
                liveData.postValue(PaymentPreviewEventResponse.ShowLoader)
                launch(dispatcherApp.ioDispatcher){
                    val result = payToAnyUseCase.execute(event.info)
                    val happyMoment: Result<Boolean>? = if (result.isSuccess) checkIfLastPaymentIsHappyMomentUseCase.execute()
                    else null
                    liveData.postValue(
                        PaymentPreviewEventResponse.PayToAnyResult(
                            resultPayment = result,
                            isHappyMoment = happyMoment?.result == true
                        )
                    )
                }
            }
        }
    }
}
