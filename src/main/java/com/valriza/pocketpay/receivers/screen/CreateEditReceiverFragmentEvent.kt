/*
 * Defines the fixed set of events the create/edit receiver screen can emit; most carry only a
 * receiver id.
 */
package com.valriza.pocketpay.receivers.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.receivers.model.Receiver

sealed class CreateEditReceiverFragmentEvent: ScreenEvent() {
    /**
     * Unlike the other events, this one carries the whole Receiver rather than an id.
     */
    data class OnReceiverAddedWithoutSave(val receiver:Receiver): CreateEditReceiverFragmentEvent()
    data class OnReceiverDeleted(val receiverId: String) : CreateEditReceiverFragmentEvent()
    data class OnReceiverCreated(val receiverId: String) : CreateEditReceiverFragmentEvent()
    data class OnReceiverUpdated(val receiverId: String) : CreateEditReceiverFragmentEvent()
}
