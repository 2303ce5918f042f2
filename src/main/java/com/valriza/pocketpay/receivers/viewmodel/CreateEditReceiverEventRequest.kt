/*
 * Input events for creating, editing or deleting a receiver, plus a clipboard check that carries
 * the Context it needs.
 */
package com.valriza.pocketpay.receivers.viewmodel

import android.content.Context
import com.valriza.pocketpay.receivers.model.Receiver

sealed class CreateEditReceiverEventRequest {
    data class CreateReceiver(val receiver: Receiver) : CreateEditReceiverEventRequest()
    data class EditReceiver(val receiver: Receiver) : CreateEditReceiverEventRequest()
    data class DeleteReceiver(val receiverId: String) : CreateEditReceiverEventRequest()
    data class CheckClipboard(val context: Context) : CreateEditReceiverEventRequest()
}
