/*
 * Declares deleting a receiver by id, returning a Result of two strings.
 */
package com.valriza.pocketpay.receivers.service

import com.valriza.pocketpay.core.Result

import kotlin.Pair

interface IDeleteReceiver {
    fun deleteReceiver(receiverId: String) : Result<Pair<String, String>>
}
