/*
 * Responses the cards view model emits: Loading first, then ReloadUserInfo wrapping the Result of
 * loading the user.
 */
package com.valriza.pocketpay.mycardssection.viewmodel

import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result

sealed class MyCardsMainResponseEvent {

    object Loading : MyCardsMainResponseEvent()

    data class ReloadUserInfo(val res: Result<User>) : MyCardsMainResponseEvent()

}
