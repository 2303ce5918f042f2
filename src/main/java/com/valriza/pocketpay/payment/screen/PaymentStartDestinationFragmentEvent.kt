/*
 * Lists the four events the payment start screen can send out, and each one carries the
 * PaymentData to pass on. Because the class is sealed, a when expression over it can cover every
 * case with no else branch.
 */
package com.valriza.pocketpay.payment.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.payment.navigation.PaymentData

sealed class PaymentStartDestinationFragmentEvent: ScreenEvent() {

    data class ShowPayment(val data: PaymentData): PaymentStartDestinationFragmentEvent()
    /**
     * hasPickedClabe is sent along with the data, matching the flag that the pick-contacts
     * direction expects.
     */
    data class ShowSelectContact(
        val data: PaymentData,
        val hasPickedClabe: Boolean
    ): PaymentStartDestinationFragmentEvent()

    data class ShowMandatoryCurp(val data: PaymentData): PaymentStartDestinationFragmentEvent()

    data class ShowSelectReceiver(val data: PaymentData): PaymentStartDestinationFragmentEvent()

}
