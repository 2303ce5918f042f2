/*
 * Gson response model with one token read from the JSON "token" field, left null when absent.
 */
package com.valriza.pocketpay.api.spreedly.model.response

import com.google.gson.annotations.SerializedName

class transaction {
    @SerializedName("token")
    var token: String? = null
}
