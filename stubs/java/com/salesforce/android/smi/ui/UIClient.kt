// Stand-in for Salesforce In-App Messaging's UIClient (SDK not served): opens the stand-in conversation screen.
package com.salesforce.android.smi.ui

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Opens this stub's ConversationActivity with the conversation id, never contacting the messaging
 * deployment.
 */
class UIClient private constructor(val configuration: UIConfiguration) {

    fun openConversationActivity(context: Context) {
        val intent = createOpenConversationIntent(context)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun createOpenConversationIntent(context: Context): Intent =
        Intent(context, ConversationActivity::class.java)
            .putExtra(ConversationActivity.EXTRA_CONVERSATION_ID, configuration.conversationId.toString())

    object Factory {
        fun create(configuration: UIConfiguration) = UIClient(configuration)
    }

    companion object {
        val factory = Factory
    }
}
