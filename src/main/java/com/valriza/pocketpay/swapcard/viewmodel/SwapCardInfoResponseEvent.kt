/*
 * Results that SwapCardInfoViewModel posts on its events stream: Loading before work starts, then
 * one event wrapping the matching use case's Result.
 */
package com.valriza.pocketpay.swapcard.viewmodel

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcard.GetInfoCardResponse

sealed class SwapCardInfoResponseEvent{
    data class BlockedCardEvent(val res: Result<String>): SwapCardInfoResponseEvent()
    data class SetDefaultCardEvent(val res: Result<String>): SwapCardInfoResponseEvent()
    data class GetInfoCardEvent(val res: Result<GetInfoCardResponse>): SwapCardInfoResponseEvent()
    object Loading : SwapCardInfoResponseEvent()
}
