/*
 * Responses posted for the PIN request: first a loading marker, then the fetch's Result.
 */
package com.valriza.pocketpay.swapcard.viewmodel

import com.valriza.pocketpay.core.Result

sealed class ConfigSwapCardPinResponse {
    data class GetSwapCardPin(val res: Result<String>): ConfigSwapCardPinResponse()
    object LoadingGetSwapCardPin: ConfigSwapCardPinResponse()
}
