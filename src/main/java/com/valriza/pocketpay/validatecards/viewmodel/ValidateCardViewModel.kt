/*
 * Turns each request event from the screen into a response event on one LiveData stream. For the
 * random-charge, new-charge and support requests it first posts a loading event, then runs the
 * matching use case on the IO dispatcher and posts the result wrapped in the matching response
 * event. The enter-digit request posts no loading event and only reports the digit count after a
 * delay. All posts use postValue from background threads, so observers receive values on the main
 * thread, and LiveData may deliver only the last of two quick posts.
 */
package com.valriza.pocketpay.validatecards.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.validatecards.usecase.GetValidateCardFlowUseCase
import com.valriza.pocketpay.validatecards.usecase.ValidRandomChargeUseCase
import com.valriza.pocketpay.validatecards.usecase.ValidateWithSupportUseCase
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardResponseEvent.LoadingNewCharge
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardResponseEvent.LoadingValidRandomCharge
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardResponseEvent.LoadingValidateWithSupport
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardResponseEvent.NewCharge
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardResponseEvent.ShowNeedEnterAllDigits
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardResponseEvent.ValidRandomCharge
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardResponseEvent.ValidateWithSupport
import kotlinx.coroutines.launch

class ValidateCardViewModel(
    dispatcher: IDispatchers,
    private val validRandomChargeUseCase: ValidRandomChargeUseCase,
    private val validationCardFlowUseCase: GetValidateCardFlowUseCase,
    private val validateWithSupportUseCase: ValidateWithSupportUseCase
) : ViewModelScope(dispatcher) {

    /**
     * Every response event, loading or result, goes through this one backing field.
     */
    private val eventData = MutableLiveData<ValidateCardResponseEvent>()

    /**
     * Returns the same backing instance, so observers see every value posted to it.
     */
    val event: MutableLiveData<ValidateCardResponseEvent> get() = eventData

    fun postEvent(request: ValidateCardRequestEvent){
        if(request is ValidateCardRequestEvent.ValidRandomCharge){
            eventData.postValue(LoadingValidRandomCharge)
            // The blocking sleep and the use case call both run on the IO dispatcher, which keeps
            // them off the main thread.
            launch(dispatcherApp.ioDispatcher) {
                // Blocks this worker thread for one second before the use case runs, so the
                // loading state stays visible at least that long.
                Thread.sleep(1000)
                eventData.postValue(ValidRandomCharge(validRandomChargeUseCase.execute(request.cardId, request.amount)))
            }
        }else if(request is ValidateCardRequestEvent.NewCharge){
            eventData.postValue(LoadingNewCharge)
            launch(dispatcherApp.ioDispatcher) {
                // The flow use case gets the card id and a literal true. No delay comes first, so
                // the loading event may be replaced by the result before observers see it.
                eventData.postValue(NewCharge(validationCardFlowUseCase.execute(request.cardId, true)))
            }
        }else if(request is ValidateCardRequestEvent.EnterDigit){
            launch(dispatcherApp.ioDispatcher) {

                Thread.sleep(2000)
                // The size from the request is passed through unchanged, two seconds after the
                // request arrives.
                eventData.postValue(ShowNeedEnterAllDigits(request.size))
            }
        }else if(request is ValidateCardRequestEvent.ValidateWithSupport){
            eventData.postValue(LoadingValidateWithSupport)
            launch(dispatcherApp.ioDispatcher) {
                Thread.sleep(1000)
                eventData.postValue(ValidateWithSupport(validateWithSupportUseCase.execute(request.cardId)))
            }
        }
    }

}
