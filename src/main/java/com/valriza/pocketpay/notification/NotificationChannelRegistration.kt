/*
 * Creates a low-importance notification channel with the given id and name on Android 8.0 (API 26)
 * and later, and does nothing on older versions, which have no channels.
 */
package com.valriza.pocketpay.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

class NotificationChannelRegistration {

    companion object {
        @JvmStatic fun registerChannel(channelId: String, channelName: String, notificationManager: NotificationManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Low importance shows the notification without sound.
                val importance = NotificationManager.IMPORTANCE_LOW
                val mChannel = NotificationChannel(channelId, channelName, importance)
                notificationManager.createNotificationChannel(mChannel)
            }
        }
    }
}
