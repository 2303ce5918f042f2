/*
 * Defines the requests a screen sends to SwapCardInfoViewModel.postEvent, one subclass for each
 * card action the view model handles.
 */
package com.valriza.pocketpay.swapcard.viewmodel

import com.valriza.pocketpay.swapcard.CardSourceType

sealed class SwapCardInfoRequestEvent(){
    data class BlockedCardEvent(val blocked: Boolean): SwapCardInfoRequestEvent()
    /**
     * showLoader defaults to true; passing false skips the Loading event.
     */
    data class SetDefaultCardEvent(val source: String, val sourceType: CardSourceType, val showLoader: Boolean = true): SwapCardInfoRequestEvent()
    object GetInfoCard : SwapCardInfoRequestEvent()
    object ClickClabeCopy: SwapCardInfoRequestEvent()
}
