/*
 * Holds a redeemed promo code's details and builds them from a string-keyed map, parsing the
 * amount as BigDecimal and keeping only the image file's URL.
 */
package com.valriza.pocketpay.promocode.model

import com.parse.ParseFile
import java.math.BigDecimal

data class RedeemedPromoCodeResult(val name: String,
                                   val code: String,
                                   val amount: BigDecimal,
                                   val text: String,
                                   val urlImage: String,
                                   val url: String) {
    companion object {
        fun fromMap(map: Map<String, Any>): RedeemedPromoCodeResult {
            // A missing key here becomes the text "null" rather than failing.
            val name = map["name"].toString()
            val code = map["code"].toString()
            val text = map["text"].toString()
            // A missing or non-numeric amount makes BigDecimal throw NumberFormatException.
            val amount = BigDecimal(map["amount"].toString())
            // A missing or non-ParseFile image makes this cast throw.
            val image = map["image"] as ParseFile
            val url = map["url"].toString()
            return RedeemedPromoCodeResult(name, code, amount, text, image.url, url)
        }
    }
}
