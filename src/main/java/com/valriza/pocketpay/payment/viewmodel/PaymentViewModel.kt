/*
 * Drives the payment entry screen. Amount changes are validated synchronously by the policy. Fee
 * requests post a FetchingFee state and then fetch the fee on the IO dispatcher after a delay.
 * Both paths report on one LiveData, and any event other than an amount change first cancels the
 * children of the shared job.
 */
package com.valriza.pocketpay.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.payment.PaymentViewModelPolicy
import com.valriza.pocketpay.payment.usecase.FeeFetcherUseCase

import java.util.concurrent.CancellationException

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class PaymentViewModel (
    dispatcher: IDispatchers,
    private val feeFetcherUseCase: FeeFetcherUseCase,
    private val policy: PaymentViewModelPolicy,
    private val delayTimeMs: Long = 500L,
) : ViewModelScope(dispatcher) {

    private val mutablePaymentLiveData = MutableLiveData<PaymentViewModelResults>()
    val paymentLiveData: LiveData<PaymentViewModelResults>
        get() = mutablePaymentLiveData

    fun postRequestEvent(paymentEvent: PaymentViewModelEvents) {
        // With the default 500 ms delay, two fee events sent 200 ms apart cancel the first one
        // during its delay, so only the second posts a ResultFee; amount changes leave a pending
        // fee fetch running.
        if(paymentEvent !is PaymentViewModelEvents.AmountChangeEvent) {
            job.cancelChildren()
        }
        // launch returns at once, so these handlers catch only exceptions thrown while dispatching
        // the event, not ones raised inside the fee coroutine.
        try {
            if (paymentEvent is PaymentViewModelEvents.FetchFeeEvent) {
                fetchFee(paymentEvent)
            }else if(paymentEvent is PaymentViewModelEvents.AmountChangeEvent){
                validateAmount(paymentEvent)
            }
        } catch (cancellationException: CancellationException) {
            Timber.e(cancellationException)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    private fun validateAmount(paymentEvent: PaymentViewModelEvents.AmountChangeEvent) {
        val result = policy.validateAmount(paymentEvent.amount)
        mutablePaymentLiveData.postValue(PaymentViewModelResults.AmountChangeResult(result))
    }

    private fun fetchFee(paymentEvent: PaymentViewModelEvents.FetchFeeEvent) {
        // This is posted at once with the fee params, so the screen can show a pending state
        // before the delayed result arrives.
        mutablePaymentLiveData.postValue(PaymentViewModelResults.FetchingFee(paymentEvent.paymentFeeParam))
        // Waits before fetching so that a newer event can cancel this request first
        launch(dispatcherApp.ioDispatcher) {
            delay(delayTimeMs)
            val result = feeFetcherUseCase.fetchFee(paymentEvent.paymentFeeParam)
            mutablePaymentLiveData.postValue(PaymentViewModelResults.ResultFee(result))
        }
    }
}
