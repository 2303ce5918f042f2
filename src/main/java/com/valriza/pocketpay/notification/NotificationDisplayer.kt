package com.valriza.pocketpay.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.valriza.pocketpay.R

class NotificationDisplayer {

    companion object {
        private var ICON = R.drawable.ic_notification
    }

    public fun displayNotification(title: String, body: String, context: Context, intent: Intent) {

        // Get an instance of NotificationManager system service
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = context.getString(R.string.default_channel_notification)
        // Runs on every display, and the channel id also serves as its visible name.
        NotificationChannelRegistration.registerChannel(channelId, channelId, notificationManager)

        // Build the notification.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(ICON)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)

        // The notification id passed to notify below is always 1, so each new notification
        // replaces the one still shown.
        notificationBuilder.setContentIntent(createPendingIntent(intent, context))
        // Show the notification
        notificationManager.notify(1, notificationBuilder.build())
    }

    private fun createPendingIntent(resultIntent: Intent, context: Context): PendingIntent {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, overwriting its extras
        // with the latest intent's. Android 12 and later require the mutability flag.
        return PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
