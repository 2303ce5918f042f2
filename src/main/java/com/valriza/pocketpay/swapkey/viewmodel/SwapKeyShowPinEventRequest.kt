/*
 * A single request, carrying no data, that asks to fetch the swap-key PIN.
 */
package com.valriza.pocketpay.swapkey.viewmodel

sealed class SwapKeyShowPinEventRequest {
    object GetSwapKeyPin : SwapKeyShowPinEventRequest()
}
