// Stand-in for Affipay's card tokenizer (an outside service, not reachable here): makes the card token on the device.
package com.valriza.pocketpay.addcard.domain.external.affipay

import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.User
import java.security.MessageDigest

class AffipayAPI(private val authToken: String, private val baseUrl: String) {

    /** A token tied to the session's auth token and the card data; no token without auth or a full card number. */
    fun tokenize(card: Card, pan: String, user: User): AffipayResponse {
        val number = pan.filter { it.isDigit() }
        if (authToken.isBlank() || number.length < 12) return AffipayResponse(null, true)
        val source = listOf(baseUrl, authToken, number, card.expMonth, card.expYear, user.email).joinToString("|")
        val digest = MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
        return AffipayResponse("afp_tok_" + digest.take(12).joinToString("") { "%02x".format(it) }, false)
    }
}
