package com.valriza.pocketpay.addclabe.screen

import com.valriza.pocketpay.addclabe.ClabeRequest
import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class AddClabeFragmentEvent : ScreenEvent() {
    /**
     * Posted once the server saved the CLABE and the cards were reloaded.
     */
    data class OnClabeSaved(val clabe: ClabeRequest) : AddClabeFragmentEvent()
}
