/*
 * Builds and posts an auto-cancelling notification whose tap launches the given activity intent; a
 * null or empty message posts nothing.
 */
package com.valriza.pocketpay.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.valriza.pocketpay.R;

public class NotificationUtils {

    public static void showNotificationMessage(Context context, int imageIcon, String title, String message, Intent intent) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // Request code 0 with FLAG_CANCEL_CURRENT cancels an existing matching pending intent
        // before this one is created.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        Notification notification = new NotificationCompat.Builder(context)
                .setTicker(title)
                .setWhen(0L)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setStyle(inboxStyle)
                .setContentIntent(resultPendingIntent)
                .setColor(ContextCompat.getColor(context, R.color.primary_color))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(imageIcon)
                .setContentText(message)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is always 101, so each call replaces the notification posted by the previous
        // call.
        notificationManager.notify(101, notification);
    }
}
