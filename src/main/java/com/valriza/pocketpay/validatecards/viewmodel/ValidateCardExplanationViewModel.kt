/*
 * Turns explanation-screen requests into published UI events. A flow request publishes a loading
 * event at once, then runs the use case in a coroutine on the IO dispatcher and publishes its
 * Result. Observers read the read-only event property, and only this class writes to the backing
 * holder.
 */
package com.valriza.pocketpay.validatecards.viewmodel

import com.valriza.pocketpay.core.EventUIData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.validatecards.usecase.GetValidateCardFlowUseCase
import kotlinx.coroutines.launch

class ValidateCardExplanationViewModel(dispatchers: IDispatchers,
                                       private val getValidateCardFlowUseCastException: GetValidateCardFlowUseCase
) : ViewModelScope(dispatchers) {
  private val _eventData = EventUIData<ValidateCardExplanationResponseEvent>()
  val event: EventUIData<ValidateCardExplanationResponseEvent>
    get() = _eventData

  fun postEvent(request: ValidateCardExplanationRequestEvent) {
    when (request) {
      is ValidateCardExplanationRequestEvent.GetValidateCardFlow -> {
         // Loading is published on the caller's thread before the launch, so observers get it
         // ahead of the result that the background coroutine publishes.
         _eventData.publishValue(ValidateCardExplanationResponseEvent.LoadingGetValidateCardFlow)
        launch(dispatcherApp.ioDispatcher) {
          _eventData.publishValue(
            ValidateCardExplanationResponseEvent.GetValidateCardFlow(
              getValidateCardFlowUseCastException.execute(
                request.token, request.newCharge)
            ))
        }
      }
    }
  }
}
