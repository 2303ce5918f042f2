/*
 * Counts in private shared preferences how often the explanation was allowed, so it answers true
 * on the first three calls and false from then on.
 */
package com.valriza.pocketpay.paywithqr.preferences

import android.content.Context

class PayWithQRPreferences(context: Context) : IPayWithQRPreferences {

    private val sharedPreferences = context.getSharedPreferences(
        PAY_WITH_QR_PREFERENCES,
        Context.MODE_PRIVATE
    )

    override fun shouldShowExplanation(): Boolean {
        val counter = sharedPreferences.getInt(KEY_SHOW_EXPLANATION_COUNTER, 0)
        // Calls one to three read 0, 1 and 2 and store 1, 2 and 3; later calls read 3 and write
        // nothing.
        if (counter < maxShow) sharedPreferences.edit()
            .putInt(KEY_SHOW_EXPLANATION_COUNTER, counter + 1)
            .apply()
        return counter < maxShow
    }

    companion object {
        private const val PAY_WITH_QR_PREFERENCES = "PayWithQRPreferences"
        private const val KEY_SHOW_EXPLANATION_COUNTER = "KEY_SHOW_EXPLANATION_COUNTER"
        private const val maxShow = 3
    }
}
