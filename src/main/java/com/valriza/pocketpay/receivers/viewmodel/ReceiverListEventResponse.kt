/*
 * Responses for the receiver list. Every data case except clipboard text wraps a core Result, so
 * success and failure share one type. ShowLoader is a singleton that carries nothing.
 */
package com.valriza.pocketpay.receivers.viewmodel

import com.valriza.pocketpay.addcard.model.CardPreviewInfo
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.receivers.model.Receiver
import kotlin.Pair

sealed class ReceiverListEventResponse {
    data class GetReceivers(val res: Result<List<Receiver>>) : ReceiverListEventResponse()
    /**
     * The pan string travels alongside the lookup result, so an observer receives both in one
     * value.
     */
    data class GetBankInfo(val res: Result<CardPreviewInfo>, val pan: String) : ReceiverListEventResponse()
    data class DeleteReceiver(val res: Result<Pair<String, String>>) : ReceiverListEventResponse()
    data class ProcessClipboardData(val data: String) : ReceiverListEventResponse()
    object ShowLoader : ReceiverListEventResponse()
}
