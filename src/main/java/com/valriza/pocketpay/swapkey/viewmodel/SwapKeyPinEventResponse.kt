/*
 * Replies to the PIN screen: a loader signal, then each add or change outcome wrapped in a Result.
 */
package com.valriza.pocketpay.swapkey.viewmodel

import com.valriza.pocketpay.core.Result

sealed class SwapKeyPinEventResponse {
    data class AddSwapKeyPin(val res: Result<String>) : SwapKeyPinEventResponse()
    data class ChangeSwapKeyPin(val res: Result<String>) : SwapKeyPinEventResponse()
    object ShowLoader : SwapKeyPinEventResponse()
}
