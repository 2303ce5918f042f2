/*
 * Events for the card address step: zip-code lookup, card save and address save, each wrapped in a
 * Result, plus a loader signal.
 */
package com.valriza.pocketpay.addcard.presentation.viewmodel

import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.signup.data.model.DataFromZipCode

sealed class SaveCardAddressResponseEvent {
    data class GetDataFromZipCode(val res: Result<DataFromZipCode>) : SaveCardAddressResponseEvent()
    data class SaveCardResult(val res: Result<Card>) : SaveCardAddressResponseEvent()
    data class SaveCardAddressResult(val res: Result<String>) : SaveCardAddressResponseEvent()
    /**
     * Holds no data, so one shared instance tells the screen to show its loader.
     */
    object ShowLoader : SaveCardAddressResponseEvent()
}
