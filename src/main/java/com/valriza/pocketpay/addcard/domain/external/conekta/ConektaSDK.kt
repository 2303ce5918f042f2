/*
 * Wraps the Conekta SDK to turn raw card fields into a token asynchronously. The SDK's JSON reply
 * is converted to a ConektatResponse and handed to the caller's ConektaListener.
 */
package com.valriza.pocketpay.addcard.domain.external.conekta

import android.app.Activity
import io.conekta.conektasdk.Card
import io.conekta.conektasdk.Token

class ConektaSDK(val activity: Activity) {

    fun tokenize(cardHolder: String,
                 cardNumber: String,
                 cvcNumber: String,
                 month: String,
                 year: String,
                 listener: ConektaListener) {
        val card = Card(cardHolder, cardNumber, cvcNumber, month, year)
        val token = Token(activity)
        // Registered before create, so the SDK's JSON reply has a handler to be converted and
        // forwarded through.
        token.onCreateTokenListener { jsonObject ->
            listener.onResponse(ConektatResponse.withJsonObj(jsonObject))
        }
        token.create(card)
    }

}
