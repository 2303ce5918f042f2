/*
 * Declares updating a receiver, returning a Result that holds a pair of strings.
 */
package com.valriza.pocketpay.receivers.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.receivers.model.Receiver

import kotlin.Pair

interface IUpdateReceiver {
    fun updateReceiver(receiver: Receiver): Result<Pair<String, String>>
}
