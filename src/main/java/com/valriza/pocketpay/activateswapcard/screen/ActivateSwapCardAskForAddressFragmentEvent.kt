/*
 * A sealed hierarchy with a single event: the address screen reports a saved address by emitting
 * OnSaveAddress carrying a SaveAddressResponse.
 */
package com.valriza.pocketpay.activateswapcard.screen

import com.valriza.pocketpay.activateswapcard.SaveAddressResponse
import com.valriza.pocketpay.core.navigation.ScreenEvent

internal sealed class ActivateSwapCardAskForAddressFragmentEvent : ScreenEvent() {
    data class OnSaveAddress(val response: SaveAddressResponse) : ActivateSwapCardAskForAddressFragmentEvent()
}
