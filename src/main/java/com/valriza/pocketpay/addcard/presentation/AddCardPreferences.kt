/*
 * Counts, in private shared preferences, how often the third-party card alert has been shown, and
 * allows it to show until the count reaches two.
 */
package com.valriza.pocketpay.addcard.presentation

import android.content.Context
import android.content.SharedPreferences

internal class AddCardPreferences(context: Context) : IAddCardPreferences {

    companion object {
        internal const val ADD_CARD_PREFERENCES = "ADD_CARD_PREFERENCES"
        private const val KEY_SHOWED_ALERT_THIRD_PARTY_CARD =
            "KEY_SHOWED_ALERT_THIRD_PARTY_CARD"
        private const val MAX_SHOWED = 2
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        ADD_CARD_PREFERENCES,
        Context.MODE_PRIVATE
    )

    /**
     * Reads the stored count, which is 0 when absent. With MAX_SHOWED at 2, this returns true for
     * counts 0 and 1 and false from 2 on.
     */
    override fun shouldShowAlertThirdPartyCard(): Boolean {
        val showedNumber = sharedPreferences.getInt(KEY_SHOWED_ALERT_THIRD_PARTY_CARD, 0)
        return showedNumber < MAX_SHOWED
    }

    /**
     * Adds one to the stored count, and apply saves the change in the background without blocking
     * the caller.
     */
    override fun showedAlertThirdPartyCard() {
        val currentShowed = sharedPreferences.getInt(KEY_SHOWED_ALERT_THIRD_PARTY_CARD, 0)
        sharedPreferences.edit()
            .putInt(KEY_SHOWED_ALERT_THIRD_PARTY_CARD, currentShowed + 1)
            .apply()
    }
}
