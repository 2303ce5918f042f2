/*
 * Defines the events the receiver list screen can emit, as a closed set of ScreenEvent subclasses
 * that each carry the data their handler needs.
 */
package com.valriza.pocketpay.receivers.screen

import com.valriza.pocketpay.api.parse.model.UserThird
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.receivers.model.Receiver

sealed class ReceiverListFragmentEvent: ScreenEvent() {
    data class OnSelectReceiver(val receiver: Receiver): ReceiverListFragmentEvent()
    data class OnSelectEditReceiver(val receiver: Receiver): ReceiverListFragmentEvent()
    data class OnSelectNewReceiver(val pan: String?): ReceiverListFragmentEvent()
    /**
     * isSwapBalance is false unless the caller passes it.
     */
    data class OnSelectUserThird(val userThird: UserThird, val isSwapBalance: Boolean = false): ReceiverListFragmentEvent()
}
