/*
 * Holds the details of a QR payment and turns them into JSON with Gson.
 */
package com.valriza.pocketpay.paywithqr.model

import com.google.gson.Gson

data class PayQRData(
    val transactionType: String,
    val payerInfo: String,
    val category: String = "Transfer",
    val limit: Int,
    val authentication: String,
    var deviceId: String? = null,
    val latitude: Long,
    val longitude: Long,
    var transactionalSession: String? = null,
    var createdAt: Long? = null
) {
    /**
     * Serialized again on each read; default Gson leaves out deviceId, transactionalSession and
     * createdAt while they are null.
     */
    val asJson: String get() {
        return Gson().toJson (this)
    }
}
