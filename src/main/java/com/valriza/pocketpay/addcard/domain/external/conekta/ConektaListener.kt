/*
 * Callback that receives the parsed outcome of a Conekta card tokenization.
 */
package com.valriza.pocketpay.addcard.domain.external.conekta

interface ConektaListener {
    fun onResponse(response: ConektatResponse)
}
