/*
 * Turns a request naming a card into a reply event. postEvent launches a coroutine on the IO
 * dispatcher, pauses, fetches the card's validation flow through the use case, and posts the
 * wrapped outcome to event for observers.
 */
package com.valriza.pocketpay.validatecards.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.validatecards.ValidateCardInfo
import com.valriza.pocketpay.validatecards.usecase.GetValidateCardFlowUseCase
import kotlinx.coroutines.launch

class ValidateCardStartDestinationViewModel(
  dispatcher: IDispatchers,
  private val getValidateCardFlowUseCase: GetValidateCardFlowUseCase
) : ViewModelScope(dispatcher) {
  val event: MutableLiveData<ValidateCardStartDestinationResponseEvent> = MutableLiveData()

  fun postEvent(request: ValidateCardStartDestinationRequestEvent) {
    when (request) {
      is ValidateCardStartDestinationRequestEvent.GetValidateCardFlow -> {
        launch(dispatcherApp.ioDispatcher) {
          // brief pause before loading the flow
          Thread.sleep(1000)
          getValidateCardFlowUseCase.execute(request.cardId, false).let { result ->
            val res: Result<ValidateCardInfo>
            // On success the result must be non-null, because !! throws otherwise; card id and
            // number are copied from the request, not from the response.
            if (result.isSuccess) {
              res = Result(
                result = ValidateCardInfo(
                  cardId = request.cardId,
                  cardNumber = request.cardNumber,
                  flowResponse = result.result!!,
                  false,
                  true
                ),
                error = null
              )
            } else {
              // A failure keeps the use case's error and carries no result.
              res = Result(result = null, error = result.error)
            }
            // postValue is needed here because this code runs on an IO thread, not the main
            // thread.
            event.postValue(ValidateCardStartDestinationResponseEvent.GetValidateCardFlow(res))
          }
        }
      }
    }
  }
}
