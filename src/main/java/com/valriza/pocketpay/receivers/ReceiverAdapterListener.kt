/*
 * Callbacks for choosing a receiver row or using its delete and edit controls.
 */
package com.valriza.pocketpay.receivers

import com.valriza.pocketpay.receivers.model.Receiver

interface ReceiverAdapterListener {
    fun onSelectReceiver(receiver: Receiver)
    fun onDeleteReceiver(receiver: Receiver)
    fun onEditReceiver(receiver: Receiver)
}
