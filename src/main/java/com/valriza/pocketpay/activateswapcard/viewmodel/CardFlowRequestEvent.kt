/*
 * Request kind that asks for the card flow to load.
 */
package com.valriza.pocketpay.activateswapcard.viewmodel

sealed class CardFlowRequestEvent {
    class CardFlowEvent : CardFlowRequestEvent()
}
