/*
 * Turns PepEventRequest commands into PepEventResponse values published on a single LiveData
 * stream. postEvent routes each request to a handler. The fetch and pay handlers first post
 * ShowLoader, then run their use case on the IO dispatcher and post the wrapped result. Card
 * validation posts only its result. Because every value goes through postValue, observers may
 * receive only the latest one when several are posted before the main thread dispatches them.
 */
package com.valriza.pocketpay.pep.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.addcard.data.network.ICardInformer
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.payment.model.TransactionInfo
import com.valriza.pocketpay.pep.usecase.GetPepInfoUseCase
import com.valriza.pocketpay.pep.usecase.PayToPepUseCase
import kotlinx.coroutines.launch

class PepViewModel(
    dispatchers : IDispatchers,
    private val getPepInfoUseCase: GetPepInfoUseCase,
    private val payToPepUseCase: PayToPepUseCase,
    internal val cardManager : ICardInformer
) : ViewModelScope(dispatchers) {

    /**
     * Written from IO coroutines, so it is only ever updated with postValue, which is safe off the
     * main thread. Being internal, code in the same module can also reach it without going through
     * events.
     */
    internal val mutableLiveData = MutableLiveData<PepEventResponse>()

    val events : LiveData<PepEventResponse> get() = mutableLiveData

    fun postEvent(event: PepEventRequest) {
        when (event) {
            // GetPepInfo is an object, so it is matched by equality; the other two cases need
            // is-checks to reach their fields.
            PepEventRequest.GetPepInfo -> processGetPepInfo()
            is PepEventRequest.PayToPep -> processPayToPep(event.transactionInfo)
            is PepEventRequest.IsValidCard -> processIsValidCard(event.cardClabe)
        }
    }

    private fun processGetPepInfo(){
        // Posted on the calling thread before the coroutine starts, so the loader is queued ahead
        // of the result.
        mutableLiveData.postValue(PepEventResponse.ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            mutableLiveData.postValue(
                PepEventResponse
                    .GetPepInfo(getPepInfoUseCase.execute())
            )
        }
    }

    private fun processPayToPep(transactionInfo: TransactionInfo){
        mutableLiveData.postValue(PepEventResponse.ShowLoader)
        launch(dispatcherApp.ioDispatcher) {
            mutableLiveData.postValue(
                PepEventResponse
                    .PayToPep(payToPepUseCase.execute(transactionInfo))
            )
        }
    }

    private fun processIsValidCard(cardClabe: String){
        // Unlike fetch and pay, no ShowLoader is posted here; the caller receives just one
        // IsValidCard response.
        launch(dispatcherApp.ioDispatcher) {
            // An 18-character value is taken as a CLABE; anything else is looked up as a card,
            // and only credit cards are rejected
            val isValid: Boolean = when {
                cardClabe.length == 18 -> true
                else -> {
                    val card = cardManager.getCardInfo(cardClabe)
                    if (card.isSuccess){
                        // The type is lowercased before matching, so "CREDIT" or "Credit" is
                        // refused as well. The !! relies on a successful lookup always carrying a
                        // result.
                        when (card.result!!.type.lowercase()) {
                            "credit" -> false
                            else -> true
                        }
                    } else {
                        // A failed lookup does not block the value; it is accepted just like a
                        // debit card.
                        true
                    }
                }
            }
            // The error is attached only when isValid is false. For example, a credit card gives
            // Result(false, internal error tagged PEP_VIEW_MODEL), while an 18-character value
            // gives Result(true, null).
            mutableLiveData.postValue(
                PepEventResponse
                    .IsValidCard(
                        Result(
                            isValid,
                            if (!isValid) Error.createInternalError(
                                "Sólo CABLE " +
                                    "interbancaria y " +
                                    "tarjetas de débito",
                                "PEP_VIEW_MODEL")
                            else null
                        )
                    )
            )
        }
    }

}
