/*
 * Replies to the show-PIN screen: a loader signal, then the fetched PIN wrapped in a Result.
 */
package com.valriza.pocketpay.swapkey.viewmodel

import com.valriza.pocketpay.core.Result

sealed class SwapKeyShowPinEventResponse {
    data class GetSwapKeyPin(val res: Result<String>) : SwapKeyShowPinEventResponse()
    object ShowLoader : SwapKeyShowPinEventResponse()
}
