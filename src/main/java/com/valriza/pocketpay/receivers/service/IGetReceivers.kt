/*
 * Declares fetching the receiver list, wrapped in a Result.
 */
package com.valriza.pocketpay.receivers.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.receivers.model.Receiver

interface IGetReceivers {
    fun getReceivers(): Result<List<Receiver>>
}
