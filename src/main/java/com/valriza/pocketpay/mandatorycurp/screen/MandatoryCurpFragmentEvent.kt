/*
 * Defines the events the mandatory CURP screen emits as ScreenEvent values. OnContinue carries the
 * ValidateCurpResponse that the local navigation action expects.
 */
package com.valriza.pocketpay.mandatorycurp.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.signup.data.model.ValidateCurpResponse

sealed class MandatoryCurpFragmentEvent  : ScreenEvent(){
    /**
     * This is a singleton, so every close event is the same instance and carries no data.
     */
    object OnClickClose: MandatoryCurpFragmentEvent()
    data class OnContinue(val curpInformation: ValidateCurpResponse): MandatoryCurpFragmentEvent()
}
