/*
 * Turns request events from the activation screen into use-case calls and publishes their results
 * as response events. Each server-bound request first posts ShowLoading, then runs on the IO
 * dispatcher and posts one matching response carrying the use case's Result. Card-number format
 * checks take a separate path through the policy and a second LiveData. Observers get only
 * read-only LiveData views of the two private streams.
 */
package com.valriza.pocketpay.activateswapcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.activateswapcard.policy.CardNumberPolicy
import com.valriza.pocketpay.activateswapcard.usecase.ActivateSwapCardUseCase
import com.valriza.pocketpay.activateswapcard.usecase.AddToWaitingListUseCase
import com.valriza.pocketpay.activateswapcard.usecase.GetCardFlowUseCase
import com.valriza.pocketpay.activateswapcard.usecase.ValidCardUseCase
import com.valriza.pocketpay.activateswapcard.usecase.ValidPinUseCase
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import kotlinx.coroutines.launch

class ActivateSwapCardViewModel(dispatcher: IDispatchers,
                                private val activateSwapCardUseCase: ActivateSwapCardUseCase,
                                private val addToWaitingListUseCase: AddToWaitingListUseCase,
                                private val validCardUseCase: ValidCardUseCase,
                                private val validPinUseCase: ValidPinUseCase,
                                private val getCardFlowUseCase: GetCardFlowUseCase,
                                private val cardNumberPolicy: CardNumberPolicy
): ViewModelScope(dispatcher) {
    /**
     * Holds ShowLoading and every use-case response; postValue is used throughout, so values
     * posted from IO coroutines reach observers on the main thread, and several quick posts may
     * collapse to the latest one.
     */
    private val liveData = MutableLiveData<ActivateSwapCardResponseEvent>()
    /**
     * A separate stream, so validation results never replace a pending loading or response event
     * in the main stream.
     */
    private val validatorLiveData = MutableLiveData<CardNumberValidatorResponseEvent>()

    val activateSwapCardEvents: LiveData<ActivateSwapCardResponseEvent>
        get() = liveData

    val cardNumberValidatorEvents: LiveData<CardNumberValidatorResponseEvent>
        get() = validatorLiveData

    /**
     * Each branch starts its own work, so overlapping requests can finish and post their responses
     * in any order.
     */
    fun postEvent(activateSwapCardRequestEvent: ActivateSwapCardRequestEvent) {
        when (activateSwapCardRequestEvent) {
            is ActivateSwapCardRequestEvent.ActivateCardEvent -> {
                // Posted before launching so progress can show at once; the matching response
                // later replaces it.
                liveData.postValue(ActivateSwapCardResponseEvent.ShowLoading)

                launch(dispatcherApp.ioDispatcher) {
                    // Activation runs only after the card check succeeds; for example, a failed
                    // check skips activateSwapCardUseCase and posts the check's error instead.
                    val responseEvent = validCardUseCase.execute(activateSwapCardRequestEvent.cardNumber)
                    val activatedCardEventResponse: ActivateSwapCardResponseEvent.ActivatedCardEventResponse
                    if (responseEvent.isSuccess) {
                        val result = activateSwapCardUseCase.execute(activateSwapCardRequestEvent.cardNumber)

                        activatedCardEventResponse =
                            ActivateSwapCardResponseEvent.ActivatedCardEventResponse(
                                result
                            )
                    } else {
                        // Only the error is copied across, because the check's Result<Boolean>
                        // cannot stand in for Result<ActivateSwapCardResponse>.
                        activatedCardEventResponse =
                            ActivateSwapCardResponseEvent.ActivatedCardEventResponse(
                                Result(error = responseEvent.error)
                            )
                    }
                    liveData.postValue(activatedCardEventResponse)
                }
            }
            is ActivateSwapCardRequestEvent.ValidCardNumberEvent -> {
                validCardNumber(activateSwapCardRequestEvent)
            }
            is ActivateSwapCardRequestEvent.AddToWaitingListEvent -> {
                liveData.postValue(ActivateSwapCardResponseEvent.ShowLoading)
                launch(dispatcherApp.ioDispatcher) {
                    // Whatever Result the use case returns, success or error, is forwarded
                    // unchanged.
                    val result = addToWaitingListUseCase.execute(activateSwapCardRequestEvent.state)

                    liveData.postValue(ActivateSwapCardResponseEvent.AddedToWaitingListResponse(result))
                }
            }
            is ActivateSwapCardRequestEvent.ValidPinEvent -> {
                liveData.postValue(ActivateSwapCardResponseEvent.ShowLoading)
                launch(dispatcherApp.ioDispatcher) {
                    val validPinResult = validPinUseCase.execute(activateSwapCardRequestEvent.pin)
                    liveData.postValue(ActivateSwapCardResponseEvent.ValidPinResponse(validPinResult))
                }

            }
            is ActivateSwapCardRequestEvent.GetCardFlow -> {
                liveData.postValue(ActivateSwapCardResponseEvent.ShowLoading)
                launch(dispatcherApp.ioDispatcher) {
                    val result = getCardFlowUseCase.execute()

                    liveData.postValue(ActivateSwapCardResponseEvent.GetCardFlowResponse(result))
                }
            }
            is ActivateSwapCardRequestEvent.Nothing -> {
                // No work is launched; the Nothing marker is posted as-is and replaces whatever
                // event the stream last held.
                liveData.postValue(ActivateSwapCardResponseEvent.Nothing)
            }
        }
    }

    private fun validCardNumber(validCardNumberRequestEvent: ActivateSwapCardRequestEvent.ValidCardNumberEvent) {
        val cardNumber = validCardNumberRequestEvent.cardNumber
        // Launched without an explicit dispatcher, so it runs in the scope's default context,
        // unlike the IO-bound branches, and no ShowLoading is posted.
        launch {
            val isValid = cardNumberPolicy.isValid(cardNumber)
            // The policy's result goes only to validatorLiveData, never to activateSwapCardEvents.
            validatorLiveData.postValue(CardNumberValidatorResponseEvent.ValidCardNumberEventResponse(isValid))
        }
    }
}
