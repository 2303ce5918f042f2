/*
 * Output events: a loader signal, the service result of each create, edit or delete, and clipboard
 * text to process.
 */
package com.valriza.pocketpay.receivers.viewmodel

import com.valriza.pocketpay.core.Result
import kotlin.Pair

sealed class CreateEditReceiverEventResponse {
    /**
     * A singleton object, since showing the loader carries no data.
     */
    object ShowLoader : CreateEditReceiverEventResponse()
    data class CreateReceiver(val res: Result<Pair<String, String>>) : CreateEditReceiverEventResponse()
    data class EditReceiver(val res: Result<Pair<String, String>>) : CreateEditReceiverEventResponse()
    data class DeleteReceiver(val res: Result<Pair<String, String>>) : CreateEditReceiverEventResponse()
    data class ProcessClipboardData(val data: String) : CreateEditReceiverEventResponse()
}
