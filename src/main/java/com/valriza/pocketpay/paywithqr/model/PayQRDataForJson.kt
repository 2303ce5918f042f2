/*
 * Pairs a user id and platform with a data string, serialized to JSON by Gson.
 */
package com.valriza.pocketpay.paywithqr.model

import com.google.gson.Gson

data class PayQRDataForJson(
    val userId: String,
    val platform: String = "swap",
    var data: String
) {
    val asJson: String get() {
        return Gson().toJson (this)
    }
}
