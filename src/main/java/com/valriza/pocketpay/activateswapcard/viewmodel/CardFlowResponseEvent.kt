/*
 * Replies to a card flow request: a loading marker, then the wrapped result of the fetch.
 */
package com.valriza.pocketpay.activateswapcard.viewmodel

import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import com.valriza.pocketpay.core.Result

sealed class CardFlowResponseEvent {
    object LoadingCardFlow : CardFlowResponseEvent()
    data class CardFlowEvent(val res: Result<CardFlowResponse>) : CardFlowResponseEvent()
}
