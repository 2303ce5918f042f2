/*
 * Callback that ReceiversFilter invokes with the query text and the number of matches.
 */
package com.valriza.pocketpay.receivers

interface ReceiversFilterListener {
    fun onFilteredReceivers(text: String, count: Int)
}
