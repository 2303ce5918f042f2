/*
 * Defines the closed set of results the activation view model posts: a loading marker, a no-op
 * marker, and wrappers around a Result for the card check, activation, waiting list, card flow and
 * PIN calls.
 */
package com.valriza.pocketpay.activateswapcard.viewmodel

import com.valriza.pocketpay.activateswapcard.ActivateSwapCardResponse
import com.valriza.pocketpay.activateswapcard.AddToWaitingListResponse
import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import com.valriza.pocketpay.core.Result

sealed class ActivateSwapCardResponseEvent {
    object ShowLoading: ActivateSwapCardResponseEvent()
    data class ValidCardResponse(val result: Result<Boolean>): ActivateSwapCardResponseEvent()
    /**
     * Also carries the card-check error when the view model stops before calling activation.
     */
    data class ActivatedCardEventResponse(val activateSwapCardResponse: Result<ActivateSwapCardResponse>): ActivateSwapCardResponseEvent()
    data class AddedToWaitingListResponse(val result: Result<AddToWaitingListResponse>): ActivateSwapCardResponseEvent()
    data class GetCardFlowResponse(val result: Result<CardFlowResponse>): ActivateSwapCardResponseEvent()
    object Nothing: ActivateSwapCardResponseEvent()
    data class ValidPinResponse(val result: Result<String>): ActivateSwapCardResponseEvent()
}
