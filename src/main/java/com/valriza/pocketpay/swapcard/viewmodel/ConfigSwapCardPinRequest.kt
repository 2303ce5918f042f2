/*
 * Requests accepted by ConfigSwapCardNipViewModel.postEvent, with GetSwapCardPin as the sole
 * subtype.
 */
package com.valriza.pocketpay.swapcard.viewmodel

sealed class ConfigSwapCardPinRequest {
    object GetSwapCardPin: ConfigSwapCardPinRequest()
}
