/*
 * Acts as a trampoline for notification taps. It starts the app's launch activity with the
 * notification data copied under the same extra key, then finishes without showing any UI. If the
 * package has no launch intent, nothing is started and the activity still finishes.
 */
package com.valriza.pocketpay.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valriza.pocketpay.api.parse.model.NotificationData

/**
 * Opened from a push notification: brings up the app from its launcher screen and closes.
 */
class NotificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            it.putExtra(EXTRA_NOTIFICATION, intent.getSerializableExtra(EXTRA_NOTIFICATION))
            startActivity(it)
        }
        finish()
    }

    companion object {
        const val EXTRA_NOTIFICATION = "com.valriza.pocketpay.activity.NotificationActivity.DATA"

        @JvmStatic
        fun getAsIntent(context: Context, data: NotificationData): Intent =
            Intent(context, NotificationActivity::class.java).putExtra(EXTRA_NOTIFICATION, data)
    }
}
