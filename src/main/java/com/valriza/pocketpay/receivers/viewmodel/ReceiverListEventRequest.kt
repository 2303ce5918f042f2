/*
 * Requests for the receiver list: load receivers, look up bank info by bin, delete by id, or check
 * the clipboard.
 */
package com.valriza.pocketpay.receivers.viewmodel

import android.content.Context

sealed class ReceiverListEventRequest {

    object GetReceivers : ReceiverListEventRequest()

    data class GetBankInfo(val bin: String) : ReceiverListEventRequest()

    data class DeleteReceiver(val receiverId: String) : ReceiverListEventRequest()

    data class CheckClipboard(val context: Context) : ReceiverListEventRequest()
}
