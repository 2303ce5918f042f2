/*
 * Requests the PIN screen sends to add or change a swap-key PIN.
 */
package com.valriza.pocketpay.swapkey.viewmodel

sealed class SwapKeyPinEventRequest {
    data class AddSwapKeyPin(val pin: String) : SwapKeyPinEventRequest()
    data class ChangeSwapKeyPin(val pin: String) : SwapKeyPinEventRequest()
}
