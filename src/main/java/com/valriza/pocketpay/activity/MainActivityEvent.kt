/*
 * Closed set of events the main activity can handle; being sealed, a when over it can be
 * exhaustive.
 */
package com.valriza.pocketpay.activity

import android.net.Uri
import com.valriza.pocketpay.core.navigation.ScreenEvent

/**
 * The object cases carry no data, while the data classes compare and print by their fields, so
 * equal payloads give equal events.
 */
sealed class MainActivityEvent : ScreenEvent() {
    data class OnEnteredCashOutAmount(val amount: Float) : MainActivityEvent()
    data class ShowPinScreen(val action: String) : MainActivityEvent()
    object ShowValidateIdentity : MainActivityEvent()
    object ShowEditProfile : MainActivityEvent()
    object ShowUserIsPep : MainActivityEvent()
    data class PayToClipboardData(val data: String) : MainActivityEvent()
    data class NavigateWithThisUriPlease(val uri: Uri) :
        MainActivityEvent()
    object NeedSetBeneficiaries : MainActivityEvent()
    object ShowAddCard : MainActivityEvent()
}
