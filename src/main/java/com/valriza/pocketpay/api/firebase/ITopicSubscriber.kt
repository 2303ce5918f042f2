/*
 * Declares single and bulk subscribe/unsubscribe operations for messaging topics, plus the shared
 * SWAPPER_TOPIC name.
 */
package com.valriza.pocketpay.api.firebase

interface ITopicSubscriber {

    fun subscribeToTopic(topic: String)
    fun unsubscribeToTopic(topic: String)
    fun subscribeTopics(topicsCollection: List<String>)
    fun unsubscribeToTopics(topicsCollection: List<String>)

    companion object {
        const val SWAPPER_TOPIC = "Swapper"
    }

}
