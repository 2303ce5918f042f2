/*
 * Declares saving a receiver, returning a Result that holds a pair of strings.
 */
package com.valriza.pocketpay.receivers.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.receivers.model.Receiver

import kotlin.Pair

interface ISaveReceiver {
    fun saveReceiver(receiver: Receiver): Result<Pair<String, String>>
}
