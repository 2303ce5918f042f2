/*
 * Lists the four taps the swap key menu posts; because the class is sealed, a when over them needs
 * no else branch.
 */
package com.valriza.pocketpay.swapkey.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class SwapKeyFragmentEvent : ScreenEvent(){
    object ClickSwapKeyShowPin : SwapKeyFragmentEvent()
    object ClickSwapKeyAddPin : SwapKeyFragmentEvent()
    object ClickSwapKeyChangePin : SwapKeyFragmentEvent()
    object ClickSwapKeyInstallation : SwapKeyFragmentEvent()
}
