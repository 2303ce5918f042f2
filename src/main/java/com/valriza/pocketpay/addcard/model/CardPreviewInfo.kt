/*
 * Holds the bank, color, type and brand text shown in a card preview.
 */
package com.valriza.pocketpay.addcard.model

import kotlin.jvm.JvmStatic

data class CardPreviewInfo(

    val bank: String,

    val color: String,

    val type: String,

    val brand: String
) {
    companion object {
        /**
         * A missing key gives the string "null", because Kotlin's toString on a null value returns
         * that text.
         */
        @JvmStatic
        fun with(map: Map<String, Any>) = CardPreviewInfo(
            bank = map["bank"].toString(),
            color = map["color"].toString(),
            type = map["type"].toString(),
            brand = map["brand"].toString()
        )
    }
}
