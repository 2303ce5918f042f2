/*
 * Each incoming message first goes to the Parse base handler, then to the Salesforce path, which
 * posts a conversation notification only when the data carries conversation_id, and finally to
 * NotificationDisplayer if the message has a notification payload. A message with both produces
 * two notifications. Token changes update UserInstallationPref synchronously, then hand the token
 * to Salesforce in a coroutine on a Main scope whose job onDestroy cancels.
 */
package com.valriza.pocketpay.service

import android.Manifest
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.RemoteMessage
import com.parse.fcm.ParseFirebaseMessagingService
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.NotificationActivity
import com.valriza.pocketpay.api.parse.model.NotificationData
import com.valriza.pocketpay.notification.NotificationDisplayer
import com.valriza.pocketpay.pref.IUserInstallationPref
import com.valriza.pocketpay.pref.UserInstallationPref
import com.valriza.pocketpay.support.SalesForceConfig
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.ui.UIClient

import java.util.Random
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Handles incoming Firebase messages and shows them as notifications.
 * New tokens are stored and forwarded to Salesforce messaging.
 */
class SwapServiceMessaging : ParseFirebaseMessagingService() {
    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others launched on this
     * scope.
     */
    private val supervisorJob = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    /**
     * Cancels the running coroutines when the service is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops any pending Salesforce token delivery started from onNewToken.
        supervisorJob.cancel("Service Destroyed")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d("SalesForceLog", remoteMessage.data.toString())
        // Runs before the payload check below; if it throws, the generic notification is never
        // shown.
        receivedMessageSalesForce(remoteMessage)
        remoteMessage.notification?.let {
            val bodyMessage = "Message Notification Body: ${it.body}"
            NotificationDisplayer().displayNotification(
                "Swap",
                bodyMessage,
                this,
                createSwapNotificationIntent(this)
            )
        }
    }

    fun createSwapNotificationIntent(context: Context): Intent =
        NotificationActivity.getAsIntent(context, NotificationData())

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val communicateWithPref: IUserInstallationPref =
            UserInstallationPref(this)
        // The sent flag is reset before the token is saved, so the stored state marks the new
        // token as not yet reported.
        communicateWithPref.setUserHasSentInstallation(false)
        communicateWithPref.saveToken(token)

        configTokenSalesForce(token)
    }

    private fun configTokenSalesForce(token: String) {
        // Uses applicationContext, and the launch is dropped if the service is destroyed first.
        scope.launch { CoreClient.provideDeviceToken(applicationContext, token) }
    }

    private fun receivedMessageSalesForce(message: RemoteMessage) {
        if (message.data.isNotEmpty() && message.data.containsKey("conversation_id")) {
            // A random id lets successive conversation messages appear as separate notifications
            // and separate PendingIntents.
            val notificationId = Random().nextInt()
            // A value that is not a valid UUID string makes fromString throw
            // IllegalArgumentException, ending onMessageReceived here.
            val conversationId = UUID.fromString(message.data["conversation_id"])
            // Null when the message has no notification payload, giving the notification no
            // content text.
            val title = message.notification?.body

            SalesForceConfig.start(conversationId)

            // Create conversation intent
            val uiConfig = SalesForceConfig.uiConfiguration
            val conversationIntent =
                UIClient.Factory.create(uiConfig).createOpenConversationIntent(this@SwapServiceMessaging)

            // Create Pending Intents for NotificationCompat
            val pendingIntent =
                TaskStackBuilder.create(this@SwapServiceMessaging).run {
                    // Includes the conversation activity's declared parent stack, so Back from it
                    // returns through those parents.
                    addNextIntentWithParentStack(conversationIntent)
                    // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with
                    // the same request code.
                    getPendingIntent(
                        notificationId,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }

            // Create Notification
            val notification = NotificationCompat.Builder(this@SwapServiceMessaging, "").run {
                setSmallIcon(R.drawable.ic_swap)
                setContentTitle("Messaging for In-App")
                setContentText(title)
                // PRIORITY_MAX affects display only on systems without notification channels.
                setPriority(NotificationCompat.PRIORITY_MAX)
                setContentIntent(pendingIntent)
                setAutoCancel(true)
                build()
            }

            val notificationManager = NotificationManagerCompat.from(this@SwapServiceMessaging)
            // Without the POST_NOTIFICATIONS grant the built notification is silently discarded,
            // though the generic notification in onMessageReceived still proceeds.
            if (ActivityCompat.checkSelfPermission(
                    this.applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            notificationManager.notify(notificationId, notification)
        }
    }
}
