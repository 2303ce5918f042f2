/*
 * Keeps one string under one key in a private SharedPreferences file, so the value survives
 * process restarts.
 */
package com.valriza.pocketpay.payment.security

import android.content.Context
import android.content.SharedPreferences

/** Keeps the transactional id that the server hands out, for the transactional session and token. */
class PaymentSecurity(context: Context) {
    companion object {
        private const val FILE_NAME: String = "PaymentSecurity"
        private const val KEY_TRANSACTIONAL_ID: String = "transactionalId"
    }

    private val preference: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * An empty string stands for nothing saved.
     */
    val transactionalId: String
        get() = preference.getString(KEY_TRANSACTIONAL_ID, "")!!

    fun saveTransactionalId(transactionalId: String) {
        // commit writes synchronously and its boolean result is not used.
        preference.edit().putString(KEY_TRANSACTIONAL_ID, transactionalId).commit()
    }

    /**
     * Saving an empty string reads as not saved.
     */
    fun txIdIsSave(): Boolean = transactionalId.isNotEmpty()

    fun clearPreferences() {
        // Removes every key in this file, synchronously.
        preference.edit().clear().commit()
    }
}
