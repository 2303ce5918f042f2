package com.valriza.pocketpay.addcard.presentation

import android.app.Activity
import android.content.Intent
import io.card.payment.CardIOActivity

/**
 * The card.io scanner's intent: the number, expiry and CVV are read, so the form comes back complete.
 */
object CardIOUtils {
    @JvmStatic
    fun createIntent(activity: Activity): Intent = Intent(activity, CardIOActivity::class.java)
        .putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
        .putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true)
        .putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
}
