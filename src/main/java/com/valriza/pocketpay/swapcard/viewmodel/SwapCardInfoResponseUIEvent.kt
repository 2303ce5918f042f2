/*
 * One-shot UI signals that show and hide the CLABE copy confirmation.
 */
package com.valriza.pocketpay.swapcard.viewmodel

sealed class SwapCardInfoResponseUIEvent {
    object CopyClabe: SwapCardInfoResponseUIEvent()
    object HideClabeCopySuccessful: SwapCardInfoResponseUIEvent()
}
