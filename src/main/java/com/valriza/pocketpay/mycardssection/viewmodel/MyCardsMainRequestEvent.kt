/*
 * Requests sent to MyCardsMainViewModel.postEvent; ReloadUserInfo is the only one.
 */
package com.valriza.pocketpay.mycardssection.viewmodel

sealed class MyCardsMainRequestEvent {

    object ReloadUserInfo : MyCardsMainRequestEvent()

}
