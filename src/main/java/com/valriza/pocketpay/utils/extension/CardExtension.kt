/*
 * Converts a card brand to a NETWORK: VISA and AMEX map directly, while null or any other brand
 * becomes MASTERCARD.
 */
package com.valriza.pocketpay.utils.extension

import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.validatecards.model.NETWORK

fun Card.Brand?.toNetwork(): NETWORK =
    when(this) {
        Card.Brand.VISA -> NETWORK.VISA
        Card.Brand.AMEX -> NETWORK.AMEX
        else -> NETWORK.MASTERCARD
    }
