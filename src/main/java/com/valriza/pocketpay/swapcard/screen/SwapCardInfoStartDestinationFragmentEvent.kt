/*
 * Defines the events the start fragment posts: ShowPIN carries no data, and ShowSwapCardInfo
 * carries the non-null card response taken from the arguments.
 */
package com.valriza.pocketpay.swapcard.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.swapcard.GetInfoCardResponse

sealed class SwapCardInfoStartDestinationFragmentEvent: ScreenEvent() {
    object ShowPIN: SwapCardInfoStartDestinationFragmentEvent()
    data class ShowSwapCardInfo(val data: GetInfoCardResponse): SwapCardInfoStartDestinationFragmentEvent()
}
