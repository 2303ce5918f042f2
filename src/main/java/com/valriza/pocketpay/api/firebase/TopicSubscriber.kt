/*
 * Subscribes and unsubscribes the device from Firebase Cloud Messaging topics. Each call starts an
 * asynchronous task and returns at once. The completion listener only writes a debug log for
 * success or for the task's exception, so callers learn nothing of the outcome. The list methods
 * call the single-topic methods once per entry, without waiting between them.
 */
package com.valriza.pocketpay.api.firebase

import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

class TopicSubscriber : ITopicSubscriber {


    override fun subscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("Successful subscription topic -$topic-")
                }
                // This is checked separately from isSuccessful. A failed task carries its
                // exception here; a successful one has none.
                task.exception?.let {
                    Timber.d("Error subscribing to topic -$topic- ${it.message}")
                }
            }
    }

    override fun unsubscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("Unsubscribe Topic -$topic-")
                }
                task.exception?.let {
                    Timber.d("Error unsubscribe topic -$topic- ${it.message}")
                }
            }
    }

    override fun subscribeTopics(topicsCollection: List<String>) {
        topicsCollection.forEach {
            subscribeToTopic(it)
        }
    }

    override fun unsubscribeToTopics(topicsCollection: List<String>) {
        topicsCollection.forEach {
            unsubscribeToTopic(it)
        }
    }

}
